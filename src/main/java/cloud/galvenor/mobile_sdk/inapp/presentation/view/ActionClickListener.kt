/*
 * Routes a click to one of 29 handlers, chosen by an integer code, so a single
 * View.OnClickListener type can serve many screens, adapters and views. The listener holds only
 * the target object and the code. Each click casts the target to the type that its branch expects,
 * then reads and writes state on that target, its view model or its binding. Most branches end by
 * asking a view model to navigate back or forward. Two branches hand results to other fragments
 * through the fragment result API instead.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions

import com.chuckerteam.chucker.internal.ui.MainActivity
import com.google.android.material.datepicker.q_2

import ui.binding3.ProfileFormBinding
import click.ClickHandler
import zenridor.FavCategoryFilterScreenModel
import ordercreated.OrderCreatedContactDirections
import signin.navigation.ActionSignInByEmailOrLoginFragmentToSignInFragment
import state.ViewState

import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details.CheckoutContactDetailsFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.DeliveryVariantsRfFragment
import ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment
import ru.cynetro.petrovich.cart.presentation.checkout.payment.CheckoutPaymentTypesFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment
import ru.cynetro.petrovich.cart.presentation.checkout.signin.CheckoutSignUpFragment
import ru.cynetro.petrovich.catalog.presentation.createreview.CreateReviewFragment
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.ShortCategoryAdapter
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionDetailFragment
import ru.cynetro.petrovich.catalog.presentation.properties.ProductPropertiesFragment
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment
import ru.cynetro.petrovich.catalog.presentation.review.ReviewFragment
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.chat.presentation.chat.ChatFragment
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageAction
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageActionsDialogFragment
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.presentation.views.SliderRangeView
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment
import ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardFragment
import ru.cynetro.petrovich.loyalty.presentation.choose.ChooseLoyaltyFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.favourite.FbAmFavouriteFilterApplyEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmOrderSupportRequestMethod

/**
 * Shared click listener; [action] selects which handler runs against [target].
 */
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * The caller must pair each code with a target of the matching type, or the cast in that
     * branch throws ClassCastException at click time rather than at construction. Codes outside 0
     * to 28, including negative ones, all reach the else branch.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The clicked view is passed on only here and is ignored by every other branch.
                ModalWindowInAppViewHolder.handleClick(target as ModalWindowInAppViewHolder, view)
            }
            1 -> {
                // Opens the system settings screen of this application
                val activity = target as MainActivity
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Builds a package scheme URI from the activity's own package name, for
                    // example package:com.example.app, which identifies the application whose
                    // details page opens.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivity(intent)
            }
            2 -> {
                val picker = target as q_2
                // Sets the enabled state of B from Z().l0() before anything else changes.
                picker.B.isEnabled = picker.Z().l0()
                picker.z.toggle()
                // Flips o so that 1 becomes 0 and any other value, including 0 or 2, becomes 1,
                // after z has been toggled.
                picker.o = if (picker.o != 1) 1 else 0
                picker.d0(picker.z)
                picker.c0()
            }
            3 -> {
                val handler = target as ClickHandler
                handler.onClicked()
            }
            4 -> {
                val fragment = target as SignInByEmailOrLoginFragment
                val viewModel = fragment.viewModel
                val signInMode = fragment.signInMode
                val firstId = fragment.firstId
                val secondId = fragment.secondId
                // The pop-up is inclusive, so the destination with this id is removed from the
                // back stack together with everything above it before the sign-in screen is shown.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(2131362075, true)
                    .build()
                // The directions receive the sign-in mode's name string rather than the object,
                // along with both ids read from the fragment.
                val directions = ActionSignInByEmailOrLoginFragmentToSignInFragment(signInMode.name, firstId, secondId)
                viewModel.navigate(NavigationCommand.DirectionsCommand(directions, navOptions))
            }
            5 -> {
                val fragment = target as CallTimeChooseDialogFragment
                // The value picked from today's call time values goes into CallTimeVariant.Today,
                // so this button always selects a variant from today's list.
                val value = kotlin.collections.e_2.F(fragment.args.callTimes.today.values)
                fragment.selectVariant(CallTimeVariant.Today(value))
            }
            6 -> {
                val fragment = target as CheckoutContactDetailsFragment
                // Passes the same destination id and false flag as action 10, unlike the other
                // back branches, which pass two nulls.
                fragment.contactViewModel.navigateBack(2131362283, false)
            }
            7 -> {
                val fragment = target as CheckoutDeliveryMapFragment
                // Clears the map selection before leaving, so selectedPoint is null once the back
                // navigation runs.
                fragment.mapViewModel.selectedPoint = null
                fragment.viewModel.navigateBack(null, null)
            }
            8 -> {
                val fragment = target as DeliveryVariantsRfFragment
                fragment.deliveryVariantsRfViewModel.navigateBack(null, null)
            }
            9 -> {
                val fragment = target as OrderCreatedFragment
                val orderCreatedViewModel = fragment.viewModel
                val contact = orderCreatedViewModel.userContact
                // With no stored user contact, the click does nothing at all.
                if (contact != null) {
                    val directions = OrderCreatedContactDirections(contact)
                    orderCreatedViewModel.navigate(NavigationCommand.DirectionsCommand(directions, null))
                }
            }
            10 -> {
                val fragment = target as CheckoutPaymentTypesFragment
                fragment.appViewModel.navigateBack(2131362283, false)
            }
            11 -> {
                val fragment = target as CheckoutPickupListFragment
                fragment.cartViewModel.navigateBack(null, null)
            }
            12 -> {
                val fragment = target as CheckoutSignUpFragment
                val checkoutSignUpViewModel = fragment.viewModel
                checkoutSignUpViewModel.navigateBack(null, null)
            }
            13 -> {
                val fragment = target as CreateReviewFragment
                fragment.viewModel.navigateBack(null, null)
            }
            14 -> {
                val adapter = target as ShortCategoryAdapter
                // The safe call means a click is silently ignored while onSeeAllClick is unset.
                adapter.onSeeAllClick?.invoke()
            }
            15 -> {
                val fragment = target as ProductInstructionDetailFragment
                val viewModel = fragment.viewModel
                viewModel.navigateBack(null, null)
            }
            16 -> {
                val fragment = target as ProductPropertiesFragment
                val viewModel = fragment.viewModel
                viewModel.navigateBack(null, null)
            }
            17 -> {
                val fragment = target as QuestionsFragment
                val viewModelInstance = fragment.viewModel
                viewModelInstance.navigateBack(null, null)
            }
            18 -> {
                val fragment = target as ReviewFragment
                val viewModelInstance = fragment.viewModel
                viewModelInstance.navigateBack(null, null)
            }
            19 -> {
                val fragment = target as ReviewsFragment
                val viewModelInstance = fragment.viewModel
                viewModelInstance.navigateBack(null, null)
            }
            20 -> {
                val adapter = target as SortFilterItemAdapter
                // onFilterClick is invoked without a null check, unlike onSeeAllClick in action
                // 14.
                adapter.onFilterClick.invoke()
            }
            21 -> {
                val fragment = target as ChatFragment
                fragment.onActionClick()
            }
            22 -> {
                val fragment = target as ErrorMessageActionsDialogFragment
                val action = ErrorMessageAction.REPEAT
                // The result holds the action's enum name, so the receiver gets the string REPEAT,
                // not the enum value.
                val resultBundle = bundleOf(
                    "error_message_actions_request_result" to action.name
                )
                // The result is set before dismiss, so the listener registered for this request
                // key receives it as the dialog closes.
                fragment.setFragmentResult("error_message_actions_request_key", resultBundle)
                fragment.dismiss()
            }
            23 -> {
                val fragment = target as SupportServicesDialogFragment
                // The support request is tracked with the CALLBACK method before navigation
                // starts, so the event is recorded even if navigation fails.
                fragment.trackSupportRequest(FbAmOrderSupportRequestMethod.CALLBACK)
                val viewModel = fragment.viewModel
                // Action-only directions carry no arguments, only the action id.
                val callbackNav = ActionOnlyNavDirections(2131362026)
                viewModel.navigate(NavigationCommand.DirectionsCommand(callbackNav, null))
            }
            24 -> {
                val sliderView = target as SliderRangeView
                sliderView.onBackgroundClick.invoke()
            }
            25 -> {
                val fragment = target as BaseContactsFragment
                fragment.viewModel.navigateBack(null, null)
            }
            26 -> {
                val fragment = target as FavCategoryFilterFragment
                // The selected codes are copied into an IntArray because a Bundle stores primitive
                // arrays and not Kotlin collections. The result is published before the event is
                // tracked and before back navigation.
                val codes = fragment.viewModel.selectedCodes.toIntArray()
                val requestResultBundle = bundleOf(
                    "FAV_CATEGORY_FILTER_FRAGMENT_CODES" to codes
                )
                fragment.setFragmentResult("FAV_CATEGORY_FILTER_FRAGMENT_REQUEST_KEY", requestResultBundle)
                val model = fragment.viewModel
                // Categories from the loaded state whose codes are currently selected
                val content = model.state.value as? ViewState.Data<*>
                // Only a ViewState.Data state yields names. In a loading or error state the event
                // is still sent, but with an empty list. If the data is not a
                // FavCategoryFilterScreenModel, the cast below throws.
                val selectedCategories = if (content == null) {
                    emptyList()
                } else {
                    (content.data as FavCategoryFilterScreenModel).categories.filter {
                        // For example, with selected codes 3 and 7 and loaded categories coded 3,
                        // 5 and 7, the categories coded 3 and 7 are kept in list order, and their
                        // names go to the analytics event.
                        model.selectedCodes.contains(it.code)
                    }
                }
                val names = selectedCategories.map { it.name }
                fragment.analyticsManager.trackEvent(FbAmFavouriteFilterApplyEvent(names))
                fragment.viewModel.navigateBack(null, null)
            }
            27 -> {
                val binding = target as ProfileFormBinding
                // performClick on the checkbox toggles its checked state and runs its own click
                // listeners, so a click on this view acts like a tap on the agreement box.
                binding.agreementCheckBox.performClick()
            }
            28 -> {
                val fragment = target as AddLoyaltyCardFragment
                fragment.viewModel.navigateBack(null, null)
            }
            else -> {
                // Unlike action 0, the view is not passed along, only the fragment.
                ChooseLoyaltyFragment.handleClick(target as ChooseLoyaltyFragment)
            }
        }
    }
}
