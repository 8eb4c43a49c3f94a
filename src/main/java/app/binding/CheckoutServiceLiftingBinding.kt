/*
 * Holds the lifting row's ConstraintLayout root and its 24 other views, all handed in through the
 * constructor; the class finds nothing itself, so whoever builds it decides which view lands in
 * which property. Several parameters share a type (three MaterialSwitch, three MaterialCheckBox,
 * several TextView and View), so a swapped argument still compiles; named arguments at the call
 * site guard against that. Setting visibility on either Group changes every view it references in
 * the layout.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

/**
 * Binding of layout/item_checkout_lifting.xml, the checkout services' lifting row, in the order that
 * CheckoutServiceLiftingViewHolderBindingFactory finds its views: the switch, the floor, basement,
 * lift and carry choices, the lifting time and the limits.
 */
class CheckoutServiceLiftingBinding(
    private val root: ConstraintLayout,
    val checkboxHasCargoLift: MaterialCheckBox,
    val checkboxHasPassengersLift: MaterialCheckBox,
    val checkboxIsBasementFloor: MaterialCheckBox,
    val editTextFloorNumber: TextFieldEditText,
    val editTextLiftingCarry: TextFieldEditText,
    val groupHasLift: Group,
    val groupLiftingTimeInfo: Group,
    val imageViewServiceIcon: ImageView,
    val recyclerViewLimits: RecyclerView,
    val switchLift: MaterialSwitch,
    val switchLiftingCarry: MaterialSwitch,
    val switchService: MaterialSwitch,
    val textInputLayoutFloorNumber: TextInputLayout,
    val textInputLayoutLiftingCarry: TextInputLayout,
    val textViewDescription: TextView,
    val textViewIsBasementFloor: TextView,
    val textViewLiftingCarry: TextView,
    val textViewLiftingTime: TextView,
    val viewCargoLiftInfo: TextView,
    val viewPassengerLiftInfo: TextView,
    val viewDividerLift: View,
    val viewDividerLiftEnd: View,
    val viewDividerLiftingCarryEnd: View,
    val viewLiftingTimeBackground: View,
) : ViewBinding {
    /**
     * Returns the constructor's root; nothing checks that the other views actually sit under it.
     */
    override fun getRoot() = root
}
