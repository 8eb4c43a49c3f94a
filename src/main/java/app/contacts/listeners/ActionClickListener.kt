/*
 * Routes a click to one of many fragments, dialogs, bindings or view holders, chosen by an integer
 * type. The constructor stores an untyped target and the type. onClick casts the target to the
 * class that type expects and calls one action on it. The caller must pair each type with a target
 * of the matching class, or the cast throws ClassCastException when the click happens. Any type
 * outside 0 to 28 falls to the else branch, which expects an UploadedMediaViewHolder. No state is
 * kept beyond the two constructor values, so each instance serves one target and one action.
 */
package app.contacts.listeners

import android.view.View
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment
import ru.cynetro.petrovich.contacts.presentation.input.BaseInputContactFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.fav.presentation.FavoritesFragment
import ui.binding3.ProfileFormBinding
import ru.cynetro.petrovich.loyalty.presentation.activate.ActivateCardFragment
import ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardFragment
import ru.cynetro.petrovich.loyalty.presentation.barcode.LoyaltyBarcodeFragment
import ru.cynetro.petrovich.loyalty.presentation.choose.ChooseLoyaltyFragment
import app.loyalty.viewholder.CouponsHeaderViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.DashboardSpecialOffersListTypeTwoViewHolder
import app.dashboard.offers.SpecialOffersTypeOneAllPromoViewHolder
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugFragment
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreAction
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPayAction
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.sbp.all.SbpAllBanksFragment
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterFragment
import ru.cynetro.petrovich.profile.presentation.changepassword.ChangePasswordFragment
import ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionFullOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionsFullOnEstimateDialogFragment
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionsOnEstimateDialogFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseResult
import ru.cynetro.petrovich.profile.presentation.feedback.errorreport.ErrorReportFragment
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragment
import ru.cynetro.petrovich.promos.presentation.promo.PromoFragment
import ui.binding2.ScannerBinding
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.SubdivisionListFragment
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.UploadedMediaViewHolder

class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch casts without checking, so a wrong target fails only on click, not at
        // construction.
        when (type) {
            // Type 0 asks the view model's contactItemFactory for a command built with a null
            // contact, then navigates with that command.
            0 -> (target as BaseContactsFragment).viewModel.let { it.navigate(it.contactItemFactory.createItem(null)) }
            1 -> (target as BaseInputContactFragment).onBackButtonPressed()
            2 -> (target as FavoritesFragment).viewModel.navigateBack(null, null)
            // Type 3 forwards the click through performClick, so optInCheckBox reacts as it would
            // to a real tap and its own listeners run.
            3 -> (target as ProfileFormBinding).optInCheckBox.performClick()
            4 -> (target as AddLoyaltyCardFragment).viewModel.onAddFromCameraClick()
            5 -> (target as LoyaltyBarcodeFragment).viewModel.navigateBack(null, null)
            6 -> (target as ChooseLoyaltyFragment).viewModel.let { it.navigate(it.directions.toNextScreen()) }
            7 -> (target as CouponsHeaderViewHolder).onAboutCouponsClick()
            8 -> (target as DashboardSpecialOffersListTypeTwoViewHolder).onSpecialOffersClickListener()
            9 -> (target as SpecialOffersTypeOneAllPromoViewHolder).onSpecialOffersClickListener()
            // Type 10 goes back only while isCloseDisabled is false; when it is true, the click
            // does nothing.
            10 -> {
                val fragment = target as FenvaLinFragment
                if (!fragment.isCloseDisabled) {
                    fragment.viewModel.navigateBack(null, null)
                }
            }
            // Type 11 raises smsCodeLength by one on every click, for example from 4 to 5. This
            // branch sets no upper bound.
            11 -> {
                val fragment = target as DebugFragment
                fragment.viewModel.debugSettings.smsCodeLength = fragment.viewModel.debugSettings.smsCodeLength + 1
            }
            12 -> (target as SecondOnboardingFragment).proceed()
            13 -> (target as OrderMoreBottomSheetDialog).sendActionResult(OrderMoreAction.CANCEL)
            14 -> (target as OrderPaymentBottomSheetDialog).sendResultAndDismiss(OrderPayAction.PAID_LATER)
            15 -> (target as SbpAllBanksFragment).onCloseClick(null)
            16 -> (target as OrderFilterFragment).viewModel.navigateBack(null, null)
            17 -> (target as ChangePasswordFragment).submit()
            18 -> (target as EditProfileFragment).viewModel.navigateBack(null, null)
            19 -> (target as ActionsFullOnEstimateDialogFragment).sendActionResult(ActionFullOnEstimate.CREATE_COPY)
            // Type 20 opens title creation in CREATE mode, passing 0L and null for the other two
            // arguments.
            20 -> (target as EstimatesFragment).viewModel.let {
                it.navigate(it.directions.toCreateEstimateTitle(CreateEstimateTitleMode.CREATE, 0L, null))
            }
            21 -> (target as ActionsOnEstimateDialogFragment).sendResult(ActionOnEstimate.RENAME)
            22 -> (target as FeedbackChooseDialogFragment).sendResult(FeedbackChooseResult.LeaveFeedback)
            23 -> (target as ErrorReportFragment).viewModel.navigateBack(null, null)
            24 -> (target as UserProfileFragment).viewModel.navigateBack(null, null)
            25 -> (target as PromoFragment).viewModel.navigateBack(null, null)
            // Type 26 empties the barcode field; the ?. call does nothing when the text is null.
            26 -> (target as ScannerBinding).barcodeInput.text?.clear()
            // Type 27 sets isScanEnabled to false first, so scanning is already off when
            // onBarcodeEntered gets the typed text as a String.
            27 -> {
                val fragment = target as BaseCameraScanFragment
                fragment.isScanEnabled = false
                fragment.viewModel.onBarcodeEntered(fragment.binding.barcodeInput.text.toString())
            }
            // Type 28 passes a fixed integer id and true to navigateBack, unlike the other back
            // actions, which pass two nulls.
            28 -> (target as SubdivisionListFragment).viewModel.navigateBack(2131363313, true)
            else -> (target as UploadedMediaViewHolder).let { it.onDeleteClick(it.f()) }
        }
    }
}
