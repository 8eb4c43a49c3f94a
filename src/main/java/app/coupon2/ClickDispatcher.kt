/*
 * Acts as a single View.OnClickListener for many screens. The constructor pairs a target object
 * with an integer clickType, and onClick casts the target to the type that number selects and runs
 * that screen's click action. Most branches call navigateBack(null, null) on a view model, send a
 * fixed enum result, or call a validation method. Branch 13 inspects child fragments before
 * editing, and branch 15 reports a delete action to its parent fragment. Any clickType outside 0
 * to 19 falls into the else branch, which expects a SubdivisionsMapFragment.
 */
package app.coupon2

import android.view.View
import androidx.fragment.app.p_2
import app.sdk.BundleBuilder
import app.estimate.actions.EstimateActionListener
import app.dialog.click.DismissListener
import main.dashboard.loyalty.ClubCardViewHolder
import estimate.ui.EstimateView
import alertdialog.AlertDialogBuilder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.loyalty.presentation.choosecouponcount.ChooseCouponCountDialogFragment
import ru.cynetro.petrovich.main.presentation.special.SpecialForYouDetailsFragment
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugFragment
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingFragment
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreAction
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPayAction
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentDialog
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpResult
import ru.cynetro.petrovich.orders.presentation.search.SearchAndPayOrderFragment
import ru.cynetro.petrovich.presentation.webview.LinksWebViewFragment
import ru.cynetro.petrovich.profile.presentation.changepassword.ChangePasswordFragment
import ru.cynetro.petrovich.profile.presentation.changephone.ChangePhoneFragment
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionFullOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionsFullOnEstimateDialogFragment
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionBlockType
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionLocalStage
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionsLocalStageDialogFragment
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseResult
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftFragment
import ru.cynetro.petrovich.promos.presentation.promos.PromosFragment
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment

/**
 * Nothing checks at construction that target matches clickType; a mismatch only surfaces as a
 * ClassCastException when the view is clicked.
 */
public class ClickDispatcher(
    public val target: Any,
    public val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> (target as ChooseCouponCountDialogFragment).validateCouponCount()
            // onClubChangeClick is a function-typed property, so the branch calls it through
            // invoke.
            1 -> (target as ClubCardViewHolder).onClubChangeClick.invoke()
            2 -> {
                val target = target as SpecialForYouDetailsFragment
                // The same back-navigation call with two null arguments is reused by clickTypes 9,
                // 10, 11, 16, 18, 19 and the else branch.
                target.getViewModel().navigateBack(null, null)
            }
            // logout is called statically with the fragment passed in, not on an instance.
            3 -> DebugFragment.logout(target as DebugFragment)
            4 -> {
                val target = target as FirstOnboardingFragment
                target.getViewModel().onSkipClick()
            }
            5 -> (target as RequestPermissionNotificationsOnboardingFragment).finishOnboarding()
            6 -> {
                val target = target as OrderMoreBottomSheetDialog
                target.sendActionResult(OrderMoreAction.SHARE)
            }
            7 -> {
                val target = target as OrderPaymentBottomSheetDialog
                target.sendResultAndDismiss(OrderPayAction.SBER_PAY)
            }
            8 -> {
                val target = target as SbpPaymentDialog
                // Builds a one-entry bundle whose value is the constant-name string of
                // SbpResult.ALL_BANKS and passes it, the dialog and the request key to p_2.a.
                p_2.a(
                    BundleBuilder.bundleOf(
                        Pair(
                            "SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY",
                            SbpResult.ALL_BANKS.name
                        )
                    ), target,
                    "SBP_PAYMENT_DIALOG_REQUEST_KEY"
                )
                // The dismiss comes after the hand-off, so the dialog is still attached when it is
                // passed along.
                target.dismiss()
            }
            9 -> {
                val target = target as SearchAndPayOrderFragment
                target.getViewModel().navigateBack(null, null)
            }
            10 -> {
                val target = target as LinksWebViewFragment
                target.getViewModel().navigateBack(null, null)
            }
            11 -> {
                val target = target as ChangePasswordFragment
                target.getViewModel().navigateBack(null, null)
            }
            12 -> (target as ChangePhoneFragment).validatePhone()
            13 -> {
                val target = target as EstimateFragment
                // Starts false and becomes true if any EstimateView child is on the LIST or
                // CATEGORIES page and isItemSelected returns true for the estimate's product
                // count. With no EstimateView children it stays false.
                var isDeleteEnabled = false
                for (fragment in target.getChildFragmentManager().getFragments()) {
                    if (fragment is EstimateView) {
                        val isDeleteEnabled1 = fragment as EstimateView
                        val page = isDeleteEnabled1.getCurrentPage()
                        // The loop never breaks and never resets the flag. For example, with two
                        // EstimateView children where only the second is on LIST and reports a
                        // selection, the result is still true.
                        if ((page == EstimatePage.LIST || page == EstimatePage.CATEGORIES) &&
                            isDeleteEnabled1.isItemSelected(
                                target.getViewModel().getEstimate().getCountProducts()
                            )
                        ) {
                            isDeleteEnabled = true
                        }
                    }
                }
                // When the flag is true the view model enters edit mode; otherwise an alert with a
                // single OK button is shown and no edit happens.
                if (isDeleteEnabled) {
                    target.getViewModel().edit()
                } else {
                    val builder = AlertDialogBuilder(target.requireContext())
                    builder.setTitle(R.string.edit_estimate_dialog_title)
                    builder.setMessage(R.string.edit_estimate_dialog_summary)
                    builder.setPositiveButton(R.string.ok, DismissListener(4))
                    builder.show()
                }
            }
            14 -> {
                val target = target as ActionsFullOnEstimateDialogFragment
                target.sendActionResult(ActionFullOnEstimate.RENAME)
            }
            15 -> {
                val target = target as ActionsLocalStageDialogFragment
                // The delete is reported only when the parent fragment implements
                // EstimateActionListener; the dialog is dismissed either way.
                val listener = target.getParentFragment()
                if (listener is EstimateActionListener) {
                    // With no stage or item held, the delete applies to the held action block
                    // type; otherwise it applies to that stage or item.
                    if (target.getEstimateStageOrItem().value == null) {
                        listener.onActionBlockAction(
                            (target.getActionBlockType().value as ActionBlockType),
                            ActionLocalStage.DELETE
                        )
                    } else {
                        listener.onStageOrItemAction(
                            (target.getEstimateStageOrItem().value as EstimateStageOrItem),
                            ActionLocalStage.DELETE
                        )
                    }
                }
                target.dismiss()
            }
            16 -> {
                val target = target as EstimatesFragment
                target.getViewModel().navigateBack(null, null)
            }
            17 -> {
                val target = target as FeedbackChooseDialogFragment
                // Sends the shared ErrorReport instance rather than a new object.
                target.sendResult(FeedbackChooseResult.ErrorReport.instance)
            }
            18 -> {
                val target = target as PromoProductsByGiftFragment
                target.getViewModel().navigateBack(null, null)
            }
            19 -> {
                val target = target as PromosFragment
                target.getViewModel().navigateBack(null, null)
            }
            else -> {
                // Catch-all for every unlisted clickType. Unlike the other back-navigation
                // branches, it goes through getMapViewModel.
                val target = target as SubdivisionsMapFragment
                target.getMapViewModel().navigateBack(null, null)
            }
        }
    }
}
