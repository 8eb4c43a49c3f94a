/*
 * Builds the lifting-service view binding for a holder by looking up each required child of its
 * item view by id, in a fixed sequence. Before each lookup the id is stored in the local variable,
 * and the run block is left at the first null, so the code after the block names exactly the view
 * that was absent. When every lookup succeeds, the views go straight into the binding constructor
 * and invoke returns from inside the block. Two lookups only confirm that a view exists and keep
 * no reference to it.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import app.binding.CheckoutServiceLiftingBinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

import androidx.viewbinding.ViewBindings

class CheckoutServiceLiftingViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> CheckoutServiceLiftingBinding {

    override fun invoke(holder: RecyclerView.ViewHolder): CheckoutServiceLiftingBinding {
        val root = holder.itemView
        // Id of the view being looked up; reported when that view is missing
        var id = R.id.checkboxHasCargoLift
        // A plain return inside this lambda leaves invoke with the binding, while return@run only
        // ends the lambda and falls through to the throw below.
        run {
            // The nullable cast turns a missing view into null for the elvis check, but a view of
            // a different class throws ClassCastException here instead of the missing-view error.
            // The local names don't follow the ids, so go by the id set just above each lookup.
            val commentCheckbox = ViewBindings.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = R.id.checkboxHasPassengersLift
            val elevatorCheckbox = ViewBindings.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = R.id.checkboxIsBasementFloor
            val entranceCheckbox = ViewBindings.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = R.id.editTextFloorNumber
            val entranceEditText = ViewBindings.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = R.id.editTextLiftingCarry
            val floorNumber = ViewBindings.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = R.id.groupHasLift
            val floorNumberGroup = ViewBindings.findChildViewById(root, id) as Group? ?: return@run
            id = R.id.groupLiftingTimeInfo
            val topContentGroup = ViewBindings.findChildViewById(root, id) as Group? ?: return@run
            id = R.id.imageViewLiftingTime
            // Looked up only so that a missing view fails the build; the result is dropped.
            ViewBindings.findChildViewById(root, id) as ImageView? ?: return@run
            id = R.id.imageViewServiceIcon
            val infoButton = ViewBindings.findChildViewById(root, id) as ImageView? ?: return@run
            id = R.id.recyclerViewLimits
            val optionsList = ViewBindings.findChildViewById(root, id) as RecyclerView? ?: return@run
            id = R.id.switchLift
            val liftingSwitch = ViewBindings.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.switchLiftingCarry
            val optionSwitch = ViewBindings.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.switchService
            val serviceSwitch = ViewBindings.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.textInputLayoutFloorNumber
            val entranceInputLayout = ViewBindings.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = R.id.textInputLayoutLiftingCarry
            val floorNumberInputLayout = ViewBindings.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = R.id.cartCompanyName
            val textField = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewIsBasementFloor
            val liftingCarryRecommendationText = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewLiftingCarry
            val liftingCarryText = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewLiftingTime
            val liftingRecommendationText = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.viewCargoLiftInfo
            val optionsText = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewLiftingInfoTitle
            // Checked for presence only, like the lifting time image above.
            ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.viewPassengerLiftInfo
            val infoText = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.viewDividerLift
            // These last views are wanted as plain View, so the generic lookup needs no cast.
            val requirementsContainer = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            id = R.id.viewDividerLiftEnd
            val requirementsContainerInner = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            id = R.id.viewDividerLiftingCarryEnd
            val requirementsContainerLiftingCarry = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            id = R.id.viewLiftingTimeBackground
            val serviceCardVisual = ViewBindings.findChildViewById<View>(root, id) ?: return@run
            // Arguments are passed by position, so their order must stay in step with the binding
            // constructor's parameters; the root cast throws ClassCastException if the item view
            // isn't a ConstraintLayout.
            return CheckoutServiceLiftingBinding(
                root as ConstraintLayout,
                commentCheckbox,
                elevatorCheckbox,
                entranceCheckbox,
                entranceEditText,
                floorNumber,
                floorNumberGroup,
                topContentGroup,
                infoButton,
                optionsList,
                liftingSwitch,
                optionSwitch,
                serviceSwitch,
                entranceInputLayout,
                floorNumberInputLayout,
                textField,
                liftingCarryRecommendationText,
                liftingCarryText,
                liftingRecommendationText,
                optionsText,
                infoText,
                requirementsContainer,
                requirementsContainerInner,
                requirementsContainerLiftingCarry,
                serviceCardVisual
            )
        }
        // Reached only when a lookup returned null, with id still holding that view's id: if
        // switchLift is absent, id was last set to R.id.switchLift and the message names it.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
