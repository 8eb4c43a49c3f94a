/*
 * Runs a bottom-sheet search for a company by INN and hands the chosen company back to the calling
 * fragment. The user types an INN, and the Done action asks the view model to validate it. A
 * successful validation starts a company search. The search result either fills the list, shows an
 * info text, or calls the subclass's empty state. Subclasses supply the view model and the empty
 * state. Both lateinit fields must be assigned before initViews runs. The view model's isLoading
 * flag carries whether the keyboard was open across onStop and onStart.
 */
package ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.ui.extensions.addDrawableSpacing
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.extensions.handleBottomSheetHeight
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.focusAndShowKeyboard
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.isKeyboardVisible
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.databinding.FragmentSearchCompaniesByInnBinding
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.adapter.SearchCompaniesAdapter
import app.validation5.ValidationErrorNotifier
import by.kirich1409.viewbindingdelegate.dialogViewBinding

/**
 * Общий UI/поведение для «поиск компании по ИНН» (отличия — в [getViewModel] и [showEmptyState]).
 */
abstract class BaseSearchCompaniesByInnDialog : BaseBottomSheetDialogFragment(R.layout.fragment_search_companies_by_inn) {

    protected val binding by dialogViewBinding(FragmentSearchCompaniesByInnBinding::bind)
    /**
     * Must be assigned before initViews, because its onCompanyClick is set there; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchCompaniesAdapter: SearchCompaniesAdapter
    /**
     * Used only when a failure carries ValidationErrors, to turn them into texts passed to
     * showInfo.
     */
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    abstract fun getViewModel(): BaseSearchCompaniesByInnViewModel

    abstract fun showEmptyState()

    override fun initArguments() = Unit

    /**
     * The click handler is set before the adapter is attached to the list. The view then starts in
     * its idle state: the flipper shows content, the list is hidden and the INN prompt is shown.
     */
    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        editTextInn.onDoneAction {
            getViewModel().validateInn(editTextInn.text.toString())
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opening expanded with skipCollapsed means a downward drag dismisses the sheet
            // instead of stopping at a collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            handleBottomSheetHeight(root)
        }

        recyclerViewSearchCompanies.apply {
            // Posts the company under the request key, hides the keyboard and then dismisses;
            // setResultListener reads this bundle back in the caller.
            searchCompaniesAdapter.onCompanyClick = { company ->
                setFragmentResult(
                    SEARCH_COMPANY_BY_INN_REQUEST_KEY,
                    bundleOf(SEARCH_COMPANY_BY_INN_REQUEST_RESULT to company)
                )
                hideKeyboard()
                dismiss()
            }
            // With no item animator, each submitList redraws rows without change animations.
            itemAnimator = null
            adapter = searchCompaniesAdapter
            addDrawableSpacing()
        }
        focusAndShowKeyboard(dialog, editTextInn)

        // A success result puts the flipper in its content state, not the loading state.
        stateViewFlipper.setStateFromResult(Result.success(Unit))
        recyclerViewSearchCompanies.hide()
        linearLayoutSearchCompaniesInfo.show()
        textViewInfoTitle.hide()
        buttonManualInput.hide()
        textViewInfoDescription.text = getString(R.string.search_company_input_inn_label)
    }

    override fun observeViewModel() {
        getViewModel().apply {
            observeNavigationCommands()
            // Partial results are ignored here. A failure shows the ServerError snackbarMessage
            // when present, otherwise the exception message. For example, a ServerError with a
            // null snackbarMessage falls back to error.message.
            observeData(innValidation) { result ->
                val isLoading = result is Result.Partial
                if (!isLoading) when (result) {
                    is Result.Failure -> {
                        val error = result.trace
                        val serverError = (error as? ServerError)?.snackbarMessage
                        val message = serverError ?: error.message
                        if (error is ValidationErrors) validateErrorsHelper.notifyInnErrors(error) {
                            showInfo(it)
                        } else {
                            showInfo(message.orEmpty())
                        }
                    }
                    is Result.Success -> {
                        // The validated INN from this result becomes the search query; search
                        // results then arrive through companies.
                        val inn = result.data
                        searchCompanies(inn!!)
                    }
                    is Result.Partial -> Unit
                }
            }
            observeData(companies) { result ->
                val isLoading = result is Result.Partial
                // While a search is Partial, input is disabled and the flipper shows loading; any
                // other result re-enables input.
                binding.editTextInn.isEnabled = !isLoading
                binding.stateViewFlipper.setStateFromResult(
                    if (isLoading) Result.partial(Unit) else Result.success(Unit)
                )

                if (!isLoading) when (result) {
                    is Result.Failure -> {
                        val error = result.trace
                        if (error is ValidationErrors) validateErrorsHelper.notifyInnErrors(error) {
                            showInfo(it)
                        } else {
                            showInfo((error as? ServerError)?.snackbarMessage ?: error.message)
                        }
                    }
                    is Result.Success -> {
                        // A null list is treated as empty, so both a null and a zero-size list
                        // reach showEmptyState. A non-empty list replaces the info block.
                        result.data.orEmpty().let {
                            if (it.isNotEmpty()) {
                                with(binding) {
                                    recyclerViewSearchCompanies.show()
                                    linearLayoutSearchCompaniesInfo.hide()
                                    searchCompaniesAdapter.submitList(it)
                                }
                            } else {
                                showEmptyState()
                            }
                        }
                    }
                    is Result.Partial -> Unit
                }
            }
        }
    }

    /**
     * Leaves only the description visible, so every error path looks the same whatever was shown
     * before.
     */
    private fun showInfo(text: String) = with(binding) {
        recyclerViewSearchCompanies.hide()
        linearLayoutSearchCompaniesInfo.show()
        textViewInfoTitle.hide()
        buttonManualInput.hide()
        textViewInfoDescription.text = text
    }

    final override fun onStart() {
        super.onStart()
        // Here isLoading holds whether the keyboard was visible at the last onStop, so the
        // keyboard reopens only if it was open then.
        if (getViewModel().isLoading) focusAndShowKeyboard(dialog, binding.editTextInn)
    }

    final override fun onStop() {
        // Read before super.onStop, while the view is still attached.
        getViewModel().isLoading = binding.root.isKeyboardVisible()
        super.onStop()
    }

    companion object {

        private const val SEARCH_COMPANY_BY_INN_REQUEST_KEY = "search_company_by_inn_request_key"
        private const val SEARCH_COMPANY_BY_INN_REQUEST_RESULT = "search_company_by_inn_request_result"

        fun setResultListener(
            fragment: Fragment,
            action: (company: Company) -> Unit
        ) {
            // Calls action only when the bundle holds the key and its value is a Company;
            // otherwise the result is dropped silently.
            fragment.setFragmentResultListener(SEARCH_COMPANY_BY_INN_REQUEST_KEY) { _, bundle ->
                val company = if (bundle.containsKey(SEARCH_COMPANY_BY_INN_REQUEST_RESULT)) {
                    // API 33 and above use the typed getParcelable overload; older versions read
                    // an untyped Parcelable and cast it safely.
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(SEARCH_COMPANY_BY_INN_REQUEST_RESULT, Company::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(SEARCH_COMPANY_BY_INN_REQUEST_RESULT) as? Company
                    }
                } else {
                    null
                }
                company?.also {
                    action(it)
                }
            }
        }
    }
}
