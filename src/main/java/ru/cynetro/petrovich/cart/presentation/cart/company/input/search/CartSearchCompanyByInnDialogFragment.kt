/*
 * Cart dialog for finding companies by INN, built on BaseSearchCompaniesByInnDialog, which calls
 * the overridden hooks below. An INN from the navigation arguments fills the view model's inn and
 * starts a search at once, and inn changes are written back into the edit field. When there are no
 * results, the empty state offers manual input. That button returns the trimmed field text as a
 * fragment result and closes the dialog, and setResultListener receives it on the caller's side.
 */
package ru.cynetro.petrovich.cart.presentation.cart.company.input.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import cart.search.CartSearchCompanyByInnDialogFragmentArgs
import cart.search.CartSearchCompanyByInnViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnDialog
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnViewModel

class CartSearchCompanyByInnDialogFragment : BaseSearchCompaniesByInnDialog() {

    // Хранилище фрагмента, CreationExtras активности
    private val viewModel: CartSearchCompanyByInnViewModel by createViewModelLazy(
        CartSearchCompanyByInnViewModel::class,
        { viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val navArgs by navArgs<CartSearchCompanyByInnDialogFragmentArgs>()

    override fun initArguments() {
        viewModel.run {
            // With no INN argument, the field stays empty and no search starts.
            navArgs.inn?.let { inn ->
                innMutable.value = inn
                searchCompanies(inn)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            observeData(inn) { inn ->
                binding.editField.run {
                    setText(inn)
                    // Moves the cursor to the end of the set text, so typing continues after it
                    // rather than at the start.
                    setSelection(inn.length)
                }
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        binding.buttonManualInput.setClickListener {
            // The request and value keys must match the ones read in setResultListener, or the
            // caller never receives the INN.
            setFragmentResult(
                "CartSearchCompanyByInnDialogFragmentRequestKey",
                bundleOf(
                    "CartSearchCompanyByInnDialogFragmentInnValueKey" to binding.editField.text.toString().trim()
                )
            )
            // The result is set before closing, so it is already stored for the listener when the
            // dialog goes away.
            dismiss()
        }
    }

    /**
     * Hands the base class the same instance used here, so the base's search logic and this
     * fragment share one state.
     */
    override fun getViewModel(): BaseSearchCompaniesByInnViewModel {
        return viewModel
    }

    /**
     * Replaces the base empty state: it hides the list and shows the info block, the manual-input
     * button and the save-by-INN hint.
     */
    override fun showEmptyState() {
        binding.run {
            recyclerViewSearchCompanies.hide()
            linearLayoutSearchCompaniesInfo.show()
            buttonManualInput.show()
            secondText.run {
                show()
                setText(getString(R.string.alert_save_company_by_inn))
            }
            firstText.setText(getString(R.string.search_by_inn_hint))
        }
    }

    companion object {

        /**
         * The listener is registered on the given fragment's parent FragmentManager. The dialog
         * sets its result on its own parent manager, so both must share that manager.
         */
        fun setResultListener(fragment: Fragment, action: (String) -> Unit) {
            fragment.setFragmentResultListener(
                "CartSearchCompanyByInnDialogFragmentRequestKey"
            ) { _, bundle ->
                bundle.getString("CartSearchCompanyByInnDialogFragmentInnValueKey")?.let {
                    // Runs only when the bundle holds the INN key; an empty trimmed string is
                    // still passed on.
                    action.invoke(it)
                }
            }
        }
    }

}
