/*
 * Collects a company's INN, KPP and name in the cart, either filled from a company picked in the
 * INN search dialog or typed by hand, and submits them through the view model. The two dialog
 * result listeners record the view model's mode and company and prefill or unlock the fields, and
 * the add button later branches on that mode. Outcomes come back through the messages LiveData: a
 * Partial locks the inputs, a Failure becomes field errors or a snackbar, and a Success publishes
 * an empty fragment result and navigates back.
 */
package ru.cynetro.petrovich.cart.presentation.cart.company.input

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.ValidationErrors
import util.result.Result2 as Result
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentCartInputCompanyBinding
import ru.cynetro.petrovich.cart.presentation.cart.company.input.search.CartSearchCompanyByInnDialogFragment
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnDialog
import app.ui.extensions.addErrorCleaner
import providers.reusable.CartInputCompanyViewModel

class CartInputCompanyFragment : BaseFragment(R.layout.fragment_cart_input_company) {

    override fun hasVisibleParent() = false

    /**
     * Holds the mode and picked company that the result listeners write and the add button reads,
     * so they persist between those callbacks.
     */
    val viewModel: CartInputCompanyViewModel by appViewModels()
    private val binding by viewBinding(FragmentCartInputCompanyBinding::bind)

    private fun initFragmentResultListeners() {
        // A company chosen from search fills all three fields; the name and KPP stay read-only
        // because they came from the found record.
        BaseSearchCompaniesByInnDialog.setResultListener(this) { company ->
            viewModel.mode = CartInputCompanyMode.SEARCH
            viewModel.company = company
            // The mode was set to SEARCH two lines above, so this is always false here and both
            // fields get disabled.
            val manualMode = viewModel.mode == CartInputCompanyMode.MANUAL
            binding.editTextInn.setText(company.inn)
            binding.editTextName.isEnabled = manualMode
            binding.editTextName.setText(company.title)
            binding.editTextKpp.isEnabled = manualMode
            binding.editTextKpp.setText(company.kpp)
        }
        // This dialog hands back only an INN, so the old company is dropped and name and KPP are
        // cleared and unlocked for manual entry.
        CartSearchCompanyByInnDialogFragment.setResultListener(this) { inn ->
            viewModel.mode = CartInputCompanyMode.MANUAL
            viewModel.company = null
            binding.editTextInn.setText(inn)
            binding.editTextName.isEnabled = true
            binding.editTextName.setText("")
            binding.editTextKpp.isEnabled = true
            binding.editTextKpp.setText("")
        }
    }

    override fun onBindViewModel() {
        viewModel.observeNavigationCommands()
        observeLiveData(viewModel.messages) { result ->
            val isLoading = result is Result.Partial
            // Forced to false during loading, so the fields stay locked while a request is in
            // flight even in manual mode.
            val manualMode = !isLoading && viewModel.mode == CartInputCompanyMode.MANUAL

            with(binding) {
                buttonAddCompany.applyResult(result)

                // Скрываем кликабельную зону при загрузке
                viewInnClickableArea.visibility = if (!isLoading) View.VISIBLE else View.GONE

                editTextKpp.isEnabled = manualMode
                editTextName.isEnabled = manualMode

                if (!isLoading) {
                    when (result) {
                        is Result.Failure -> {
                            val trace = result.trace
                            // Only validation errors map to fields; any other failure trace goes
                            // to a snackbar instead.
                            if (trace is ValidationErrors) {
                                trackValidationError(trace)
                                trace.errors.forEach { error ->
                                    when (error.field) {
                                        ValidatedFields.INN -> textInputLayoutInn.error = error.message
                                        ValidatedFields.KPP -> textInputLayoutKpp.error = error.message
                                        ValidatedFields.COMPANY_NAME -> textInputLayoutName.error = error.message
                                        else -> Unit
                                    }
                                }
                            } else {
                                showParsedErrorSnackbar(trace)
                            }
                        }
                        is Result.Success<*> -> Unit
                        else -> Unit
                    }
                }

                if (!isLoading && result is Result.Success) {
                    // The bundle is empty; listeners registered through setFragmentListeners react
                    // only to the key.
                    setFragmentResult(CART_INPUT_COMPANY_FRAGMENT_REQUEST_KEY, bundleOf())
                    // If the who-is-gift screen sits anywhere in the back stack, the pop goes
                    // through it inclusively, so the user lands on the screen before it; otherwise
                    // only this screen is popped.
                    val hasWhoIsGiftFragment = findNavController().currentBackStack.value.any { it.destination.id == R.id.whoIsGiftScreen }
                    if (hasWhoIsGiftFragment) {
                        viewModel.navigateBack(R.id.whoIsGiftScreen, inclusive = true)
                    } else {
                        viewModel.navigateBack(null, null)
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        initFragmentResultListeners()
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack(null, null) }

        binding.viewInnClickableArea.setClickListener {
            // The typed INN is passed to the search dialog as a starting value, or null when the
            // field is empty or whitespace.
            val actionSearchByInnFromCartInputCompanyFragment = CartInputCompanyFragmentDirections.actionSearchByInnFromCartInputCompanyFragment(
                binding.editTextInn.text?.toString()?.takeUnless { it.isBlank() }
            )
            viewModel.navigate(NavigationCommand.DirectionsCommand(actionSearchByInnFromCartInputCompanyFragment, null))
        }

        binding.buttonAddCompany.setClickListener {
            // SEARCH submits the stored company without reading the fields; MANUAL reads the
            // current text of all three.
            when (viewModel.mode) {
                CartInputCompanyMode.SEARCH -> {
                    viewModel.addSearchCompany()
                }
                CartInputCompanyMode.MANUAL -> {
                    // A null Editable text becomes an empty string, so the view model always
                    // receives non-null values.
                    val inn = binding.editTextInn.text?.toString() ?: ""
                    val kpp = binding.editTextKpp.text?.toString() ?: ""
                    val title = binding.editTextName.text?.toString() ?: ""
                    // Runs the manual add through launchLoadData with the same messages LiveData
                    // that onBindViewModel observes.
                    viewModel.launchLoadData(viewModel.messages, true) { viewModel.addManualCompany(inn, kpp, title) }
                }
            }
        }

        binding.textInputLayoutInn.addErrorCleaner()
        binding.textInputLayoutKpp.addErrorCleaner()
        binding.textInputLayoutName.addErrorCleaner()
    }

    companion object {
        const val CART_INPUT_COMPANY_FRAGMENT_REQUEST_KEY = "cart_input_company_fragment_request_key"

        /**
         * Lets another fragment run an action when this screen finishes successfully; the result
         * key and bundle are ignored.
         */
        fun setFragmentListeners(fragment: Fragment, action: () -> Unit) {
            fragment.setFragmentResultListener(CART_INPUT_COMPANY_FRAGMENT_REQUEST_KEY) { _, _ ->
                action()
            }
        }
    }
}
