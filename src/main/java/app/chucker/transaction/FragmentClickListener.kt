/*
 * Routes view clicks to many screens through one listener class. Each instance pairs an untyped
 * target with an integer actionId, and onClick switches on that id, casts the target to the type
 * the id expects and runs the matching action. Most branches hand a NavigationCommand or a back
 * request to the target's viewModel; others call a method on the target directly, push a value
 * into an event, or track an analytics event before navigating. The listener keeps no state beyond
 * the pair it was built with, so each caller must pass the id that matches its target's type.
 */
package app.chucker.transaction

import Q0.a_2
import android.view.View
import androidx.navigation.NavOptions
import app.binding2.SliderBinding
import app.di.factory.ActionQuestionsFragmentToCreateQuestionFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import reviews.ActionReviewsFragmentToCreateReviewFragment
import signin.ActionSignInFragmentToSignInByEmailOrLoginFragment
import ru.cynetro.petrovich.auth.domain.HandleSkipPhoneInputUseCase
import ru.cynetro.petrovich.auth.presentation.signin.SignInFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput.PhoneInputFragment
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.presentation.cart.companies.CartCompaniesFragment
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment
import ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerFragment
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ru.cynetro.petrovich.catalog.presentation.search.categories.SelectSearchCategoryFragment
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment
import ru.cynetro.petrovich.catalogcore.presentation.CategoryGridAdapter
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment
import ru.cynetro.petrovich.catalogcore.presentation.recommendedreplacements.RecommendedReplacementsFragment
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView
import ru.cynetro.petrovich.chat.presentation.requestcall.RequestCallFragment
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.loyalty.presentation.activate.ActivateCardFragment
import ru.cynetro.petrovich.loyalty.presentation.choose.ChooseLoyaltyFragment
import ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeFragment
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment
import ru.cynetro.petrovich.orders.presentation.order.OrderFragment
import ru.cynetro.petrovich.orders.presentation.order.cancel.CancelOrderDialog
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreAction
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPayAction
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewAddClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchCategoryOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmOrderSupportRequestMethod
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

/**
 * target and actionId are fixed at construction. A mismatched pair is not caught here; it fails
 * with ClassCastException only when the view is clicked.
 */
class FragmentClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so only actionId picks the branch. Every id outside 0 to
     * 28, including negative ones, falls to the else branch and is cast to
     * OrderPaymentBottomSheetDialog.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                (target as TransactionPayloadFragment).d0(false)
            }
            1 -> {
                val fragment = target as SignInFragment
                val viewModel = fragment.viewModel
                val signInMode = fragment.signInMode
                val productId = fragment.productId
                val productCount = fragment.productCount
                // popUpTo with inclusive true pops the back stack up to and including the
                // destination with this id before the email or login screen is pushed.
                val navOptions = NavOptions.Builder().setPopUpTo(2131362075, true).build()
                // signInMode is passed by its name, so the next screen receives a string, not the
                // enum value. productId and productCount are forwarded unchanged.
                val directions = ActionSignInFragmentToSignInByEmailOrLoginFragment(
                    signInMode.name,
                    productId,
                    productCount
                )
                viewModel.navigate(NavigationCommand.DirectionsCommand(directions, navOptions))
            }
            2 -> {
                (target as SignInByEmailOrLoginFragment).onForgotPasswordClick()
            }
            3 -> {
                val fragment = target as PhoneInputFragment
                val viewModel = fragment.viewModel
                val signInMode = fragment.signInMode
                val productId = fragment.productId
                val productCount = fragment.productCount
                // Where skipping the phone input leads depends on how the sign-in was started
                val result = when (signInMode) {
                    // This when is used as an expression with no else, so the compiler requires
                    // every SignInMode to be mapped. A newly added mode must be given a result
                    // here before the code builds.
                    SignInMode.START_FLOW -> HandleSkipPhoneInputUseCase.Result.DASHBOARD
                    SignInMode.NOT_AUTHORIZED_PROFILE -> HandleSkipPhoneInputUseCase.Result.PROFILE_WITH_STACK_DASHBOARD
                    SignInMode.ADD_TO_ESTIMATE -> HandleSkipPhoneInputUseCase.Result.PRODUCT_WITH_STACK_DASHBOARD
                    SignInMode.CART -> HandleSkipPhoneInputUseCase.Result.CART_WITH_STACK_DASHBOARD
                    SignInMode.ESTIMATES -> HandleSkipPhoneInputUseCase.Result.ESTIMATES
                }
                val outDestinations = viewModel.outDestinations
                // Each result leads to exactly one outDestinations call. Only the product case
                // uses productId and productCount; for example, ADD_TO_ESTIMATE becomes
                // PRODUCT_WITH_STACK_DASHBOARD and then toProductWithDashboard(productId,
                // productCount).
                when (result) {
                    HandleSkipPhoneInputUseCase.Result.DASHBOARD ->
                        viewModel.navigate(outDestinations.toDashboard())
                    HandleSkipPhoneInputUseCase.Result.PROFILE_WITH_STACK_DASHBOARD ->
                        viewModel.navigate(outDestinations.toProfileWithDashboard())
                    HandleSkipPhoneInputUseCase.Result.PRODUCT_WITH_STACK_DASHBOARD ->
                        viewModel.navigate(outDestinations.toProductWithDashboard(productId, productCount))
                    HandleSkipPhoneInputUseCase.Result.CART_WITH_STACK_DASHBOARD ->
                        viewModel.navigate(outDestinations.toCartWithDashboard())
                    HandleSkipPhoneInputUseCase.Result.ESTIMATES ->
                        viewModel.navigate(outDestinations.toEstimates())
                }
            }
            // Branches 4, 7, 12, 17, 21, 22 and 26 all call navigateBack(null, null) on their
            // screen's viewModel.
            4 -> {
                (target as CartCompaniesFragment).viewModel.navigateBack(null, null)
            }
            5 -> {
                (target as CallTimeChooseDialogFragment).onCallTimeSelected(CallTimeVariant.Faster)
            }
            // Unlike the navigateBack branches, this one sends NavigationCommand.BackCommand
            // through navigate.
            6 -> {
                (target as OrderCreatedFragment).viewModel.navigate(NavigationCommand.BackCommand)
            }
            7 -> {
                (target as CatalogFragment).viewModel.navigateBack(null, null)
            }
            8 -> {
                (target as CustomerPhotosViewerFragment).close()
            }
            9 -> {
                val fragment = target as QuestionsFragment
                // Branches 9 and 10 share a shape and differ only in the
                // ProductReviewsAnalyticType and the directions class. Both take productId and
                // productName from args, and the event is tracked before navigating.
                val event = FbAmProductReviewAddClickEvent(
                    fragment.args.productId,
                    fragment.args.productName,
                    ProductReviewsAnalyticType.QUESTIONS
                )
                fragment.analyticsTracker.trackEvent(event)
                val viewModel = fragment.viewModel
                val directions = ActionQuestionsFragmentToCreateQuestionFragment(
                    fragment.args.productId,
                    fragment.args.productName
                )
                // No NavOptions are given here, unlike branch 1, so the back stack is not popped.
                viewModel.navigate(NavigationCommand.DirectionsCommand(directions, null))
            }
            10 -> {
                val fragment = target as ReviewsFragment
                val event = FbAmProductReviewAddClickEvent(
                    fragment.args.productId,
                    fragment.args.productName,
                    ProductReviewsAnalyticType.REVIEWS
                )
                fragment.analyticsTracker.trackEvent(event)
                val viewModel = fragment.viewModel
                val directions = ActionReviewsFragmentToCreateReviewFragment(
                    fragment.args.productId,
                    fragment.args.productName
                )
                viewModel.navigate(NavigationCommand.DirectionsCommand(directions, null))
            }
            11 -> {
                val viewModel = (target as SelectSearchCategoryFragment).viewModel
                val categoryId = viewModel.categoryId
                // A null categoryId closes the dialog with no tracking. Otherwise the open event
                // is tracked with the id and name, and then the id is pushed to openCategoryEvent.
                if (categoryId == null) {
                    viewModel.closeEvent.k(Unit)
                } else {
                    viewModel.analyticsTracker.trackEvent(
                        FbAmSearchCategoryOpenEvent(categoryId, viewModel.categoryName)
                    )
                    viewModel.openCategoryEvent.k(categoryId)
                }
            }
            12 -> {
                (target as CatalogVoiceSearchFragment).viewModel.navigateBack(null, null)
            }
            13 -> {
                val adapter = target as CategoryGridAdapter
                // isCollapsed is cleared whatever the item count. For example, a grid with four
                // items only has its flag changed and l is not called.
                adapter.isCollapsed = false
                // Only the categories beyond the first five were hidden
                if (adapter.items.size > 5) {
                    adapter.l()
                }
            }
            14 -> {
                (target as SortFilterItemAdapter).onSortClick()
            }
            15 -> {
                val viewModel = (target as FilterFragment).viewModel
                val data = viewModel.getCurrentFilterData()
                // Nothing happens when either the current filter data or its initialParams is
                // null. Only non-null initialParams reach resetParamsEvent.
                if (data != null) {
                    val params = data.initialParams
                    if (params != null) {
                        viewModel.resetParamsEvent.i(params)
                    }
                }
            }
            16 -> {
                (target as SliderBinding).slider.onBackgroundClick.invoke()
            }
            17 -> {
                (target as RecommendedReplacementsFragment).viewModel.navigateBack(null, null)
            }
            18 -> {
                (target as CatalogSearchView).onVoiceSearchClickedCallback()
            }
            19 -> {
                // Branches 19, 23 and 27 call a submit function on the class itself and pass the
                // target in as its argument.
                RequestCallFragment.submit(target as RequestCallFragment)
            }
            20 -> {
                val fragment = target as SupportServicesDialogFragment
                // The support request is tracked as ONLINE_CHAT before the navigation command is
                // sent.
                fragment.trackSupportRequest(FbAmOrderSupportRequestMethod.ONLINE_CHAT)
                val viewModel = fragment.viewModel
                viewModel.navigate(NavigationCommand.DirectionsCommand(a_2(2131362025), null))
            }
            21 -> {
                (target as ActivateCardFragment).viewModel.navigateBack(null, null)
            }
            22 -> {
                (target as ChooseLoyaltyFragment).viewModel.navigateBack(null, null)
            }
            23 -> {
                ClubCardPincodeFragment.submit(target as ClubCardPincodeFragment)
            }
            24 -> {
                val viewModel = (target as DashboardFragment).viewModel
                viewModel.navigate(viewModel.outDestinations.toCatalog())
            }
            25 -> {
                val fragment = target as RequestPermissionNotificationsOnboardingFragment
                val manager = fragment.notificationPermissionManager
                // The permission check runs against the fragment's activity. If a request is
                // needed, onPermissionRequested is called first and only then is the launcher
                // started with the POST_NOTIFICATIONS permission. Otherwise notifications are
                // marked enabled and onboarding closes without any prompt.
                if (manager.shouldRequestPermission(manager.checkPermission(fragment.activity))) {
                    fragment.notificationPermissionManager.onPermissionRequested()
                    fragment.permissionLauncher.a("android.permission.POST_NOTIFICATIONS")
                } else {
                    fragment.setNotificationsEnabled(true)
                    fragment.closeOnboarding()
                }
            }
            26 -> {
                (target as OrderFragment).viewModel.navigateBack(null, null)
            }
            27 -> {
                CancelOrderDialog.submit(target as CancelOrderDialog)
            }
            28 -> {
                (target as OrderMoreBottomSheetDialog).onActionSelected(OrderMoreAction.CONTACT_SUPPORT)
            }
            else -> {
                (target as OrderPaymentBottomSheetDialog).onPayActionSelected(OrderPayAction.SBP)
            }
        }
    }
}
