/*
 * Routes a click to one of 28 branches chosen by actionId, casting owner to the type that branch
 * expects before acting on it. Many branches call navigateBack(null, null) on the owner's view
 * model. Others dismiss dialogs, pass a result with a request key to p_2.a, swap a password
 * transformation, or call an adapter or view callback. actionId and owner must be chosen together,
 * since a mismatched pair fails the cast with ClassCastException when the click arrives.
 */
package app.ui.click

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.p_2
import d4.d_2
import d4.t_2
import ru.cynetro.petrovich.auth.presentation.signin.SignInFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword.RestorePasswordFragment
import ru.cynetro.petrovich.auth.presentation.signup.SignUpFragment
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose.DeliveryMethodChooseDialog
import ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment
import ru.cynetro.petrovich.cart.presentation.checkout.rateapp.RateAppDialogFragment
import ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesFragment
import ru.cynetro.petrovich.catalog.presentation.createquestion.CreateQuestionFragment
import ru.cynetro.petrovich.catalog.presentation.createreview.CreateReviewFragment
import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardFragment
import ru.cynetro.petrovich.catalog.presentation.instructions.list.base.BaseDocumentsListFragment
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateAction
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateDialogFragment
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.BelleNixRequestNotificationFragment
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductHeaderContentView
import ru.cynetro.petrovich.catalog.presentation.question.QuestionFragment
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment
import ru.cynetro.petrovich.catalog.presentation.search.SearchScreenMode
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchCategoryTreeAdapter
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter
import util.result.Result2

/**
 * owner is typed Any and every branch casts it, so one listener class serves unrelated screens and
 * adapters.
 */
class ActionClickListener(
    val owner: Any,
    val actionId: Int,
) : View.OnClickListener {
    /**
     * The clicked view is never read; the outcome depends only on actionId and owner.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            1 -> {
                (owner as d_2).apply {
                    // When i is null the click does nothing, so neither the clear nor q() runs.
                    if (i != null) {
                        // The safe call skips clearing when text is null, yet q() below still
                        // runs.
                        i.text?.clear()
                        q()
                    }
                }
            }
            2 -> {
                (owner as t_2).apply {
                    if (f != null) {
                        // The selection end is read before the swap so it can be put back
                        // afterwards.
                        val selection = f.selectionEnd
                        // A masked field becomes plain by setting null; any other method,
                        // including none, is replaced by the shared password instance.
                        if (f?.transformationMethod is PasswordTransformationMethod) {
                            f.transformationMethod = null
                        } else {
                            f.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // selectionEnd is -1 when there is no selection, and setSelection must not
                        // receive -1, so restoring is skipped then.
                        if (selection >= 0) {
                            f.setSelection(selection)
                        }
                        q()
                    }
                }
            }
            // Cases 3 to 6 each leave their auth screen through navigateBack with both arguments
            // null.
            3 -> {
                (owner as SignInFragment).viewModel.navigateBack(null, null)
            }
            4 -> {
                (owner as SignInByEmailOrLoginFragment).viewModel.navigateBack(null, null)
            }
            5 -> {
                (owner as RestorePasswordFragment).viewModel.navigateBack(null, null)
            }
            6 -> {
                (owner as SignUpFragment).viewModel.navigateBack(null, null)
            }
            7 -> {
                (owner as CallTimeChooseDialogFragment).apply {
                    // The Tomorrow variant wraps e_2.F applied to the schedule items read from the
                    // dialog's config at click time.
                    selectVariant(
                        CallTimeVariant.Tomorrow(
                            kotlin.collections.e_2.F(
                                this@apply.argsGetter.config.schedule.items
                            )
                        )
                    )
                }
            }
            8 -> {
                (owner as DeliveryMethodChooseDialog).apply {
                    // p_2.a receives the DELIVERY constant's name under
                    // DELIVERY_METHOD_CHOOSE_REQUEST_VALUE, this dialog and the dialog request
                    // key, so the value passed is a String, not the enum.
                    p_2.a(
                        DeliveryMethodType.DELIVERY.run {
                            n0.d_2.b("DELIVERY_METHOD_CHOOSE_REQUEST_VALUE" to this.name)
                        },
                        this,
                        "DELIVERY_METHOD_CHOOSE_DIALOG_REQUEST_KEY"
                    )
                    // The dialog closes only after p_2.a has returned.
                    dismiss()
                }
            }
            9 -> {
                (owner as OrderCreatedFragment).viewModel.apply {
                    // goBack receives whatever outDestinations.getTriggerData() holds at click
                    // time.
                    goBack(outDestinations.getTriggerData())
                }
            }
            10 -> {
                (owner as CheckoutZalmeRoFragment).apply {
                    // Passes true as the second argument, where case 12 passes rollback = false.
                    cartViewModel.navigateBack(2131362288, true)
                }
            }
            11 -> {
                (owner as RateAppDialogFragment).dismiss()
            }
            12 -> {
                (owner as CheckoutServicesFragment).apply {
                    servicesViewModel.navigateBack(2131362283, rollback = false)
                }
            }
            13 -> {
                (owner as CreateQuestionFragment).apply {
                    viewModel.navigateBack(null, null)
                }
            }
            14 -> {
                // Submits through CreateReviewFragment's static submitForm instead of navigating
                // back.
                CreateReviewFragment.submitForm(owner as CreateReviewFragment)
            }
            15 -> {
                (owner as CatalogDashboardFragment).apply {
                    when {
                        // In estimate mode, i(null) is called on selectedEstimate before
                        // navigateBack; every other mode only navigates back.
                        CatalogMode.isEstimate(this@apply.mode) -> {
                            this@apply.viewModel.apply {
                                estimateStorage.selectedEstimate.i(null)
                                navigateBack(null, null)
                            }
                        }
                        else -> viewModel.navigateBack(null, null)
                    }
                }
            }
            16 -> {
                (owner as BaseDocumentsListFragment).apply {
                    viewModel.navigateBack(null, null)
                }
            }
            17 -> {
                (owner as ProductFragment).apply {
                    viewModel.navigateBack(null, null)
                }
            }
            18 -> {
                (owner as AddToEstimateDialogFragment).apply {
                    // Reports AddToEstimateAction.ADD through finishWithResult.
                    finishWithResult(AddToEstimateAction.ADD)
                }
            }
            19 -> {
                (owner as ProductZalmeRoFragment).apply {
                    // This screen's back click goes to onBackButtonClicked rather than
                    // navigateBack.
                    viewModel.onBackButtonClicked()
                }
            }
            20 -> {
                (owner as BelleNixRequestNotificationFragment).apply {
                    viewModel.navigateBack(null, null)
                }
            }
            21 -> {
                (owner as ProductHeaderContentView).onReviewsClick.invoke()
            }
            22 -> {
                (owner as QuestionFragment).apply {
                    viewModel.navigateBack(null, null)
                }
            }
            23 -> {
                (owner as CatalogSearchFragment).viewModel.apply {
                    // Only SEARCH mode avoids navigating back; any other value returned by d()
                    // takes the else branch.
                    when (screenMode.d()) {
                        SearchScreenMode.SEARCH -> {
                            // searchLoading receives k(false) first on this path.
                            searchLoading.k(false)
                            // With a successful suggestions result, the mode switches to
                            // SUGGESTIONS; otherwise showSuggestions is called with
                            // suggestionQuery.
                            if (suggestionsState.d() is Result2.Success) {
                                if (screenMode.d() != SearchScreenMode.SUGGESTIONS) {
                                    screenMode.k(SearchScreenMode.SUGGESTIONS)
                                }
                            } else {
                                showSuggestions(suggestionQuery)
                            }
                            // keyboardVisibleEvent receives true on both of the paths above.
                            keyboardVisibleEvent.i(true)
                        }
                        else -> navigateBack(null, null)
                    }
                }
            }
            24 -> {
                (owner as CategoryAdapter).apply {
                    onShowAllClick()
                }
            }
            25 -> {
                (owner as FilterFragment).apply {
                    viewModel.navigateBack(null, null)
                }
            }
            26 -> {
                (owner as FilterNestedFragment).apply {
                    // Hands p_2.a a copy of filter whose values are the view model's
                    // selectedValues, keyed filter_value, with filter_request_key as the request
                    // key.
                    p_2.a(
                        n0.d_2.b(
                            "filter_value" to filter.copy(
                                values = viewModel.selectedValues
                            )
                        ),
                        this,
                        "filter_request_key"
                    )
                    // Navigation back comes after the result is handed over.
                    viewModel.navigateBack(null, null)
                }
            }
            27 -> {
                (owner as SearchCategoryTreeAdapter).apply {
                    onSelectCategoryClicked()
                }
            }
            else -> {
                (owner as SearchSuggestionsAdapter).apply {
                    // Reached for 28 and any other id not listed, so an unlisted id paired with a
                    // non-adapter owner throws ClassCastException.
                    onTitleActionClicked()
                }
            }
        }
    }
}
