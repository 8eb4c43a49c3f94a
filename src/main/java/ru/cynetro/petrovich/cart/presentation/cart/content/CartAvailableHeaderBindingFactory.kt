/*
 * Builds a DoubleTextBinding for a view holder from two TextView children of its itemView. The
 * first is found by a raw numeric ID and the second is the email sign-in hint view. If either
 * lookup fails, a NullPointerException is thrown naming the resource of whichever ID was being
 * sought at the time.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DoubleTextBinding
import androidx.viewbinding.ViewBindings
import ru.cynetro.petrovich.R

class CartAvailableHeaderBindingFactory : (RecyclerView.ViewHolder) -> DoubleTextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): DoubleTextBinding {
        val itemView = viewHolder.itemView
        // Required children are looked up in turn; the first missing one is reported
        var id = 2131363490
        val firstTextView = ViewBindings.findChildViewById(itemView, 2131363490) as TextView?
        if (firstTextView != null) {
            id = R.id.textViewEmailSignInHint
            val secondTextView = ViewBindings.findChildViewById(itemView, R.id.textViewEmailSignInHint) as TextView?
            if (secondTextView != null) {
                // Both TextViews were found; the root cast to LinearLayout throws
                // ClassCastException for any other root type.
                return DoubleTextBinding(itemView as LinearLayout, firstTextView, secondTextView)
            }
        }
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
