/*
 * Builds a ThreeTextBinding from a view holder's item view by finding the image, name and message
 * TextViews in that order, throwing on the first one that is missing.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.missing

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.cynetro.petrovich.cart.R
import app.binding.ThreeTextBinding

/**
 * JvmSuppressWildcards keeps wildcards out of the Java signature of this function type.
 */
class MissingProductBindingFactory : (@JvmSuppressWildcards RecyclerView.ViewHolder) -> ThreeTextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ThreeTextBinding {
        val rootView: View = viewHolder.itemView
        // id holds the ID that was looked up last, so the exception message names the view that
        // was missing.
        var id: Int
        id = R.id.image
        val image = ViewBindings.findChildViewById<TextView>(rootView, id)
        if (image == null) {
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        } else {
            id = R.id.name
            val name = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (name == null) {
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            } else {
                id = R.id.message
                val message = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (message == null) {
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
                } else {
                    // The cast throws if the item's root view is not a LinearLayout.
                    return ThreeTextBinding(rootView as LinearLayout, image, name, message)
                }
            }
        }
    }
}
