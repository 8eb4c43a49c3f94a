/*
 * A single View.OnClickListener class shared by many screens. The id given at construction picks
 * the action, and target is cast to the screen type that this id expects. Most branches reload a
 * screen's view model or send a fixed result from a dialog. Others lower a debug setting, advance
 * onboarding, start the splash intro flow or reset a scanner screen. Any id not listed treats
 * target as a FilePickerPlugin. A target of the wrong type fails with ClassCastException only when
 * clicked, not when the listener is built.
 */
package zenridor

import android.view.View
import androidx.constraintlayout.widget.Group
import app.barcodescan.TorchClickListener
import app.contacts.listeners.ActionClickListener
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment
import ru.cynetro.petrovich.loyalty.presentation.activate.ActivateCardFragment
import ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardFragment
import ru.cynetro.petrovich.loyalty.presentation.barcode.LoyaltyBarcodeFragment
import ru.cynetro.petrovich.loyalty.presentation.coupons.CouponsFragment
import ru.cynetro.petrovich.loyalty.presentation.couponsinfo.CouponsInfoFragment
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugFragment
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreAction
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPayAction
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment
import ru.cynetro.petrovich.profile.presentation.deleteprofile.DeleteProfileFragment
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionFullOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionsFullOnEstimateDialogFragment
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionOnEstimate
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionsOnEstimateDialogFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseResult
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment
import ru.cynetro.petrovich.scanbarcode.presentation.views.FinderPreviewView
import ru.cynetro.petrovich.service.presentation.petservices.PetrovichServicesFragment
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorFragment
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin

class FilterClickRouter(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The id is fixed for each listener instance, so a given view always runs the same branch
        // on every click.
        when (id) {
            0 -> {
                val fragment = target as FavCategoryFilterFragment
                // Every reload branch in this method passes null for both reload arguments.
                fragment.viewModel.reload(null, null)
            }
            1 -> ActivateCardFragment.onButtonClick(target as ActivateCardFragment)
            2 -> AddLoyaltyCardFragment.onButtonClick(target as AddLoyaltyCardFragment)
            3 -> LoyaltyBarcodeFragment.onButtonClick(target as LoyaltyBarcodeFragment)
            4 -> {
                val fragment = target as CouponsFragment
                fragment.viewModel.reload(null, null)
            }
            5 -> {
                val fragment = target as CouponsInfoFragment
                fragment.viewModel.reload(null, null)
            }
            6 -> {
                val fragment = target as DebugFragment
                // Each click lowers the SMS code length by one; for example, 6 becomes 5, and two
                // more clicks make it 3. The value is read and written back through the same
                // settings object.
                fragment.viewModel.settings.smsCodeLength = fragment.viewModel.settings.smsCodeLength - 1
            }
            7 -> {
                val fragment = target as SecondOnboardingFragment
                val viewModel = fragment.viewModel
                // The next step comes from the view model's own directions, so this branch does
                // not choose the destination.
                viewModel.navigate(viewModel.directions.next())
            }
            8 -> {
                val fragment = target as SplashFragment
                val viewModel = fragment.viewModel
                val isPermissionGranted =
                    fragment.notificationPermissionManager.isPermissionGranted(fragment.activity)
                viewModel.runIntroFlow(isPermissionGranted)
            }
            9 -> {
                // This branch and the other dialog branches each hand back one fixed choice; what
                // follows is decided by the dialog's sendResult.
                val dialog = target as OrderMoreBottomSheetDialog
                dialog.sendResult(OrderMoreAction.REPEAT)
            }
            10 -> {
                val dialog = target as OrderPaymentBottomSheetDialog
                dialog.sendResult(OrderPayAction.SBER_LOAN)
            }
            11 -> {
                val fragment = target as OrdersFragment
                fragment.viewModel.reload(null, null)
            }
            12 -> {
                val fragment = target as CompaniesFragment
                fragment.viewModel.reload(null, null)
            }
            13 -> {
                val fragment = target as DeleteProfileFragment
                fragment.viewModel.reload(null, null)
            }
            14 -> {
                val fragment = target as ActionsFullOnEstimateDialogFragment
                fragment.sendResult(ActionFullOnEstimate.SHARE)
            }
            15 -> {
                val fragment = target as ActionsOnEstimateDialogFragment
                fragment.sendResult(ActionOnEstimate.CREATE_COPY)
            }
            16 -> {
                val fragment = target as FeedbackChooseDialogFragment
                // The phone number is taken from the dialog's navigation args and travels inside
                // the Call result.
                fragment.sendResult(FeedbackChooseResult.Call(fragment.args.phone))
            }
            17 -> {
                // Leaves the scanner onboarding state. It marks onboarding hidden in scanState,
                // removes the onboarding background and group, restores the finder's caption and
                // aspect ratio from the fragment's values, and enables the secondary button.
                val fragment = target as BaseCameraScanFragment
                val binding = fragment.binding
                fragment.scanState.isOnboardingVisible = false
                val finderPreview: FinderPreviewView = binding.finderPreview
                finderPreview.setVisibleOnboardingBackground(false)
                val caption = fragment.getString(fragment.finderCaptionRes)
                finderPreview.setFinderCaption(caption)
                finderPreview.setFinderAspectRatio(fragment.finderAspectRatio)
                val groupOnboarding: Group = binding.groupOnboarding
                groupOnboarding.visibility = View.GONE
                binding.secondaryButton.isEnabled = true
                // A new TorchClickListener is attached on each click of this branch, replacing any
                // earlier listener on the torch button.
                fragment.binding.torchButton.setOnClickListener(TorchClickListener(fragment))
                // The main button is hidden first, then given new text and an ActionClickListener
                // with id 27, so it is reconfigured while gone.
                binding.button.visibility = View.GONE
                val button: MaterialButton = fragment.binding.button
                button.setText(2132017217)
                button.setOnClickListener(ActionClickListener(fragment, 27))
            }
            18 -> {
                val fragment = target as PetrovichServicesFragment
                fragment.viewModel.reload(null, null)
            }
            19 -> {
                val fragment = target as TorlaNorFragment
                fragment.viewModel.reload(null, null)
            }
            else -> {
                // Every id outside 0 to 19, including negative ones, reaches this branch.
                val plugin = target as FilePickerPlugin
                // The callback hears of the cancel before the dialog is dismissed. When dialog is
                // null, only the callback runs.
                plugin.callback.onCancel()
                plugin.dialog?.dismiss()
            }
        }
    }
}
