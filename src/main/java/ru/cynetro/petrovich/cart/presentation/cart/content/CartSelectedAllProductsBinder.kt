/*
 * Builds a CheckableFrameBinding for a row whose root is a FrameLayout holding a MaterialCheckBox
 * with id checkBox, returning the binding or throwing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding.CheckableFrameBinding
import ru.cynetro.petrovich.cart.R

public class CartSelectedAllProductsBinder : Function1<RecyclerView.ViewHolder, CheckableFrameBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CheckableFrameBinding {
        var id: Int
        val itemView = viewHolder.itemView
        id = R.id.checkBox
        // If no descendant has this id, the else branch throws a NullPointerException naming
        // R.id.checkBox.
        val checkBox = ViewBindings.findChildViewById(itemView, id) as MaterialCheckBox?
        if (checkBox != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            val root = itemView as FrameLayout
            val binding = CheckableFrameBinding(root, checkBox)
            return binding
        } else {
            val resourceName = itemView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
