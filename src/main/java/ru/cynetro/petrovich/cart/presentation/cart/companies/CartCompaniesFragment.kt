/*
 * Lists the buyer's companies and moves the cart to a tapped one. onSetupLayout wires the toolbar
 * and the adapter's callbacks, then starts loading the list into viewModel.companies.
 * onBindViewModel renders that list and reacts to viewModel.cartUpdateEvent, which carries the
 * save of a tapped company. viewModel.query holds the marked company's id for the adapter.
 */
package ru.cynetro.petrovich.cart.presentation.cart.companies

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActionOnlyNavDirections
import app.ui.RenbeVexViewModel
import ru.cynetro.petrovich.cart.presentation.cart.company.input.CartInputCompanyFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import com.google.android.material.appbar.MaterialToolbar
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import util.result.Result2

/**
 * The buyer's companies, from the cart's company row: the cart's company is marked; a tap makes
 * another the cart's one (saved as the user's contractor when verified) and goes back to the cart;
 * the toolbar's add opens the company input.
 */
class CartCompaniesFragment : BaseFragment(R.layout.fragment_cart_companies) {

    /**
     * Must be assigned before onSetupLayout runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var companiesAdapter: CartCompaniesCompanyAdapter
    val viewModel: RenbeVexViewModel by appViewModels()

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { viewModel.navigateBack(null, null) }
            setOnMenuItemClickListener {
                // Whichever menu item is tapped opens the company input; returning true marks the
                // click as handled.
                viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_cart_companies_to_cart_input_company)))
                true
            }
        }
        // a company added there is the cart's one: back to the cart
        CartInputCompanyFragment.setFragmentListeners(this) { viewModel.navigateBack(null, null) }
        // Read on each call, so a tap that sets query moves the mark at once, before the save
        // finishes.
        companiesAdapter.getSelectedCompanyId = { viewModel.query }
        // Selection stays locked while the save runs; the cartUpdateEvent observer lifts the lock
        // once the result is no longer Partial.
        companiesAdapter.onCompanyClick = { company ->
            viewModel.query = company.id
            companiesAdapter.selectionLocked = true
            viewModel.launchLoadData(viewModel.cartUpdateEvent, true) { viewModel.saveCompany(company) }
        }
        requireView().findViewById<RecyclerView>(R.id.list).adapter = companiesAdapter
        // A null from loadData becomes an empty list.
        viewModel.launchLoadData(viewModel.companies, true) { viewModel.loadData().orEmpty() }
    }

    override fun onBindViewModel() {
        viewModel.observeNavigationCommands()
        val stateFlipper = requireView().findViewById<StateViewFlipper>(R.id.stateFlipper)
        observeLiveData(viewModel.companies) { result ->
            stateFlipper.setStateFromResult(result)
            // Results without a value leave the shown list as it was.
            result.valueOrNull?.let { companiesAdapter.submitList(it) }
        }
        observeLiveData(viewModel.cartUpdateEvent) { result ->
            companiesAdapter.selectionLocked = result is Result2.Partial
            // Any result other than Partial or Success unlocks selection and keeps this screen
            // open.
            if (result is Result2.Success) viewModel.navigateBack(null, null)
        }
    }
}
