/*
 * Routes a dialog button click to one of eight actions chosen by kind: opening app settings for
 * kinds 0, 1 and 3, a view-model step for kinds 2 and 4, finishing the activity for kind 5, and
 * navigation for kind 6 and every other value. Each branch casts target to the type it expects, so
 * the caller must pair each kind with a target of that type.
 */
package app.dialog.click

import androidx.navigation.ActionOnlyNavDirections
import android.content.DialogInterface
import ru.cynetro.petrovich.calculator.presentation.base.BaseDeliveryMapFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.BelleNixRequestNotificationFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityFragment
import ru.cynetro.petrovich.presentation.start.StartActivity
import ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment
import ru.cynetro.petrovich.profile.presentation.profiletab.guest.GuestProfileFragment

// Shared dialog button handler; kind selects which screen the target belongs to.
class DialogButtonListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so every button of a dialog using this listener triggers the
     * same action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when {
            this.kind == 0 -> {
                // The bare cast lets the following lines smart-cast target, since it is a val; a
                // target of another type throws ClassCastException here.
                this.target as BaseDeliveryMapFragment
                val viewModel = this.target.viewModel
                viewModel.navigate(viewModel.intentFactory.openAppSettings())
            }
            this.kind == 1 -> {
                this.target as CheckoutZalmeRoFragment
                val viewModel = this.target.cartViewModel
                viewModel.navigate(viewModel.inDestinations.intentHelper.openAppSettings())
            }
            this.kind == 2 -> {
                this.target as ProductFragment
                this.target.viewModel.openCreateEstimateTitle()
            }
            this.kind == 3 -> {
                this.target as BelleNixRequestNotificationFragment
                val viewModel = this.target.viewModel
                viewModel.navigate(viewModel.intentHelper.openAppSettings())
            }
            this.kind == 4 -> {
                this.target as ProfileSelectCityFragment
                this.target.viewModel.saveSelectedCity()
            }
            this.kind == 5 -> {
                this.target as StartActivity
                this.target.finish()
            }
            this.kind == 6 -> {
                this.target as EditProfileFragment
                val viewModel = this.target.viewModel
                // Builds directions that hold only the fixed action id and no argument bundle.
                viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(2131361927), null))
            }
            else -> {
                this.target as GuestProfileFragment
                val viewModel = this.target.viewModel
                viewModel.navigate(viewModel.guestProfileOutDestinations.destinations)
            }
        }
    }
}
