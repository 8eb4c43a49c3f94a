/*
 * Builds the switch-field binding for a service holder by finding six child views of its item view
 * by id, in order. The id variable is updated before each lookup and the run block is left at the
 * first null, so the exception after it names the missing view.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import app.binding.SwitchFieldBinding

import androidx.recyclerview.widget.RecyclerView

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputLayout

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

import androidx.viewbinding.ViewBindings

class CheckoutServiceViewHolderBindingFactory : (RecyclerView.ViewHolder) -> SwitchFieldBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): SwitchFieldBinding {
        val root = viewHolder.itemView
        // Id of the view being looked up; reported when that view is missing
        var id = R.id.editTextComment
        // return@run exits only this lambda; the plain return below leaves invoke with the
        // finished binding.
        run {
            val editText = ViewBindings.findChildViewById(root, id) as TextFieldEditText? ?: return@run
            id = R.id.imageViewServiceIcon
            val infoButton = ViewBindings.findChildViewById(root, id) as ImageView? ?: return@run
            id = R.id.switchService
            val switch = ViewBindings.findChildViewById(root, id) as MaterialSwitch? ?: return@run
            id = R.id.textInputLayoutComment
            val switchLayout = ViewBindings.findChildViewById(root, id) as TextInputLayout? ?: return@run
            id = R.id.cartCompanyName
            val textField = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            id = R.id.textViewServiceTitle
            val textSwitch = ViewBindings.findChildViewById(root, id) as TextView? ?: return@run
            // The root must be a LinearLayout or the cast throws; the arguments go by position in
            // the constructor's order.
            return SwitchFieldBinding(
                root as LinearLayout,
                editText,
                infoButton,
                switch,
                switchLayout,
                textField,
                textSwitch
            )
        }
        // Reached only after a failed lookup, with id still set to that view's id.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
