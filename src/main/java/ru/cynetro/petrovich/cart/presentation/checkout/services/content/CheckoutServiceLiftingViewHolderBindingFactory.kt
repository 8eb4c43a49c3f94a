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

import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Builds the lifting binding from an already inflated item view and fails if any required child
 * view is missing.
 */
class CheckoutServiceLiftingViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> CheckoutServiceLiftingBinding {

    override fun invoke(holder: RecyclerView.ViewHolder): CheckoutServiceLiftingBinding {
        val root = holder.itemView
        // Id of the view being looked up; reported when that view is missing
        var id = R.id.checkboxHasCargoLift
        // Any failed lookup leaves the run block with the failing id still stored in id.
        run {
            // A missing view gives null and ends the lookups. A view of a different type throws
            // ClassCastException instead of the error below.
            val commentCheckbox = ViewFinder.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            // Each id is assigned before its lookup so that the error can name the view that
            // failed.
            id = R.id.checkboxHasPassengersLift
            val elevatorCheckbox = ViewFinder.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = R.id.checkboxIsBasementFloor
            val entranceCheckbox = ViewFinder.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = R.id.editTextFloorNumber
            val entranceEditText = ViewFinder.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = R.id.editTextLiftingCarry
            val floorNumber = ViewFinder.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = R.id.groupHasLift
            val floorNumberGroup = ViewFinder.findChildViewById(root, id) as Group? ?: return@run
            id = R.id.groupLiftingTimeInfo
            val topContentGroup = ViewFinder.findChildViewById(root, id) as Group? ?: return@run
            id = R.id.imageViewLiftingTime
            ViewFinder.findChildViewById(root, id) as ImageView? ?: return@run
            id = R.id.imageViewServiceIcon
            val infoButton = ViewFinder.findChildViewById(root, id) as ImageView? ?: return@run
            id = R.id.recyclerViewLimits
            val optionsList = ViewFinder.findChildViewById(root, id) as RecyclerView? ?: return@run
            id = R.id.switchLift
            val liftingSwitch = ViewFinder.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.switchLiftingCarry
            val optionSwitch = ViewFinder.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.switchService
            val serviceSwitch = ViewFinder.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.textInputLayoutFloorNumber
            val entranceInputLayout = ViewFinder.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = R.id.textInputLayoutLiftingCarry
            val floorNumberInputLayout = ViewFinder.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = R.id.cartCompanyName
            val textField = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewIsBasementFloor
            val liftingCarryRecommendationText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewLiftingCarry
            val liftingCarryText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewLiftingTime
            val liftingRecommendationText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.viewCargoLiftInfo
            val optionsText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewLiftingInfoTitle
            ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.viewPassengerLiftInfo
            val infoText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.viewDividerLift
            val requirementsContainer = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            id = R.id.viewDividerLiftEnd
            val requirementsContainerInner = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            id = R.id.viewDividerLiftingCarryEnd
            val requirementsContainerLiftingCarry = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            id = R.id.viewLiftingTimeBackground
            val serviceCardVisual = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            // Returns from invoke directly, so the throw below runs only after a failed lookup.
            // The root cast fails if the item view is not a ConstraintLayout.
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
        // Only reached with the id of the first view that was missing.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
