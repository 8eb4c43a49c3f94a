/*
 * Routes a click from one of many screens to one screen-specific action, picked by an integer id.
 * Each listener instance pairs a target object with an id. onClick casts the target to the class
 * that id expects, then calls a method on it or on its view model. Many branches navigate back;
 * others submit a form or close a dialog with a result. Every branch casts without checking, so
 * the id and the target's type must agree when the listener is built, or the click throws
 * ClassCastException.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import ru.cynetro.petrovich.auth.presentation.signin.SignInFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput.PhoneInputFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword.RestorePasswordFragment
import ru.cynetro.petrovich.auth.presentation.signup.SignUpFragment
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.presentation.cart.company.input.CartInputCompanyFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose.DeliveryMethodChooseDialog
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.options.CheckoutDeliveryOptionsFragment
import ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.CheckoutPickupCartFragment
import ru.cynetro.petrovich.cart.presentation.checkout.rateapp.RateAppDialogFragment
import ru.cynetro.petrovich.catalog.presentation.createquestion.CreateQuestionFragment
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionFragment
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaViewerFragment
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateAction
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateDialogFragment
import ru.cynetro.petrovich.catalog.presentation.product.pickup.list.ProductPickupListFragment
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment
import ru.cynetro.petrovich.catalog.presentation.search.categories.SelectSearchCategoryFragment
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment
import ru.cynetro.petrovich.chat.presentation.chat.ChatFragment
import ru.cynetro.petrovich.chat.presentation.requestcall.RequestCallFragment
import ru.cynetro.petrovich.compare.presentation.categories.ComparisonListsFragment
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment
import ru.cynetro.petrovich.documents.presentation.webview.DocumentWebViewFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import signin.navigation.ActionSignInByEmailOrLoginFragmentToRestorePasswordFragment
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * target is typed Any so one class can serve every screen. actionId alone decides which class
 * target is cast to. Ids 0 to 28 have their own branches, and any other value, negative ones
 * included, is treated as the estimate-title dialog.
 */
class ClickActionListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids are matched exactly. There is no check that target really is the class named in the
        // branch before it is cast.
        when (actionId) {
            // Only this branch passes the clicked view on to the target. The other branches ignore
            // which view was clicked.
            0 -> (target as ModalWindowInAppViewHolder).handleClick(view)
            1 -> (target as TransactionPayloadFragment).updateVisibility(true)
            2 -> (target as SignInFragment).submitPhoneNumber()
            3 -> {
                with(target as SignInByEmailOrLoginFragment) {
                    // The email field is read at click time, so the restore-password screen gets
                    // whatever is typed then, which may be an empty string.
                    val email = getBinding().emailInput.text.toString()
                    viewModel.navigate(NavigationCommand.DirectionsCommand(ActionSignInByEmailOrLoginFragmentToRestorePasswordFragment(email), null))
                }
            }
            4 -> (target as PhoneInputFragment).submitPhone()
            5 -> (target as RestorePasswordFragment).submit()
            6 -> (target as SignUpFragment).submitSignUp()
            // Back navigation with null for both arguments. Branch 20 is the one back call that
            // passes a destination and a flag instead.
            7 -> (target as CalculatorDeliveryFragment).viewModel.navigateBack(null, null)
            8 -> (target as CartInputCompanyFragment).viewModel.navigateBack(null, null)
            9 -> {
                with(target as DeliveryMethodChooseDialog) {
                    // The delivery method is stored as the enum constant's name string, not the
                    // enum itself, so a listener on this request key reads a String and must map
                    // it back to DeliveryMethodType.
                    setFragmentResult("DELIVERY_METHOD_CHOOSE_DIALOG_REQUEST_KEY", bundleOf(
                        "DELIVERY_METHOD_CHOOSE_REQUEST_VALUE" to DeliveryMethodType.PICKUP.name
                    ))
                    // Dismissing comes after the result is set, so the result is posted while the
                    // dialog is still attached to its fragment manager.
                    dismiss()
                }
            }
            10 -> (target as CheckoutDeliveryOptionsFragment).viewModel.navigateBack(null, null)
            11 -> {
                val fragment = target as OrderCreatedFragment
                fragment.run {
                    viewModel.apply {
                        // The properties are copied into local vals so the compiler can smart-cast
                        // them to non-null String after the isNullOrBlank checks, which lets them
                        // be passed where non-null values are required.
                        val orderHash = orderHash
                        val orderId = orderId
                        val order1cNumber = order1cNumber
                        // Both orderHash and orderId must be non-null and non-blank to navigate.
                        // If either fails the check, the click does nothing and gives no feedback.
                        // order1cNumber and dateCreated are passed on without a check.
                        if (!orderHash.isNullOrBlank() && !orderId.isNullOrBlank()) {
                            navigate(outDestinations.orderCreated(orderId, orderHash, order1cNumber.stringOrEmpty(), dateCreated))
                        }
                    }
                }
            }
            12 -> (target as CheckoutOverviewFragment).viewModel.navigateBack(null, null)
            13 -> (target as CheckoutPickupCartFragment).viewModel.navigateBack(null, null)
            14 -> (target as RateAppDialogFragment).rate()
            15 -> (target as CreateQuestionFragment).submitForm()
            16 -> {
                val fragment = target as ProductDescriptionFragment
                // Unlike the other back branches, this view model is reached through its value
                // property before navigateBack is called.
                fragment.viewModel.value.navigateBack(null, null)
            }
            17 -> (target as MediaViewerFragment).handleBackPressed()
            18 -> {
                val fragment = target as AddToEstimateDialogFragment
                // Closes the dialog with the CREATE action rather than navigating itself. The code
                // that receives that result decides what happens next.
                fragment.finishWithResult(AddToEstimateAction.CREATE)
            }
            19 -> {
                val fragment = target as ProductPickupListFragment
                // Back navigation goes through a shared view model here, not the fragment's own
                // one.
                fragment.sharedViewModel.navigateBack(null, null)
            }
            // The only back branch that passes real arguments: a fixed destination id and false,
            // where the rest pass null and null.
            20 -> {
                val fragment = target as ProductZalmeRoFragment
                // Navigates back to the destination with this resource id
                fragment.viewModel.navigateBack(2131363005, false)
            }
            21 -> {
                val fragment = target as SelectSearchCategoryFragment
                fragment.viewModel.navigateBack(null, null)
            }
            22 -> {
                val fragment = target as ChangeProductQuantityDialogFragment
                fragment.validateQuantity()
            }
            23 -> {
                val fragment = target as FilterNestedFragment
                fragment.viewModel.navigateBack(null, null)
            }
            24 -> {
                val fragment = target as ChatFragment
                fragment.scrollToLatestMessage()
            }
            25 -> {
                val fragment = target as RequestCallFragment
                fragment.viewModel.navigateBack(null, null)
            }
            26 -> {
                val fragment = target as ComparisonListsFragment
                fragment.viewModel.navigateBack(null, null)
            }
            27 -> {
                val fragment = target as CompareFragment
                fragment.viewModel.navigateBack(null, null)
            }
            28 -> {
                val fragment = target as DocumentWebViewFragment
                fragment.viewModel.navigateBack(null, null)
            }
            else -> {
                // Fallback for every id not matched above. Any unexpected id therefore casts
                // target to CreateEstimateTitleDialogFragment, which throws ClassCastException if
                // the target is another type.
                val fragment = target as CreateEstimateTitleDialogFragment
                fragment.submitEstimateTitle()
            }
        }
    }
}
