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
        var id = 2131362270
        // Any failed lookup leaves the run block with the failing id still stored in id.
        run {
            // A missing view gives null and ends the lookups. A view of a different type throws
            // ClassCastException instead of the error below.
            val commentCheckbox = ViewFinder.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            // Each id is assigned before its lookup so that the error can name the view that
            // failed.
            id = 2131362271
            val elevatorCheckbox = ViewFinder.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = 2131362272
            val entranceCheckbox = ViewFinder.findChildViewById(root, id) as MaterialCheckBox? ?: return@run
            id = 2131362471
            val entranceEditText = ViewFinder.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = 2131362476
            val floorNumber = ViewFinder.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = 2131362609
            val floorNumberGroup = ViewFinder.findChildViewById(root, id) as Group? ?: return@run
            id = 2131362610
            val topContentGroup = ViewFinder.findChildViewById(root, id) as Group? ?: return@run
            id = 2131362687
            ViewFinder.findChildViewById(root, id) as ImageView? ?: return@run
            id = 2131362711
            val infoButton = ViewFinder.findChildViewById(root, id) as ImageView? ?: return@run
            id = 2131363100
            val optionsList = ViewFinder.findChildViewById(root, id) as RecyclerView? ?: return@run
            id = 2131363330
            val liftingSwitch = ViewFinder.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = 2131363331
            val optionSwitch = ViewFinder.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = 2131363333
            val serviceSwitch = ViewFinder.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = 2131363394
            val entranceInputLayout = ViewFinder.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = 2131363399
            val floorNumberInputLayout = ViewFinder.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = 2131363502
            val textField = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363529
            val liftingCarryRecommendationText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363530
            val liftingCarryText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363540
            val liftingRecommendationText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363553
            val optionsText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363554
            ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363555
            val infoText = ViewFinder.findChildViewById(root, id) as TextView? ?: return@run
            id = 2131363827
            val requirementsContainer = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            id = 2131363828
            val requirementsContainerInner = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            id = 2131363829
            val requirementsContainerLiftingCarry = ViewFinder.findChildViewById<View>(root, id) ?: return@run
            id = 2131363861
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
