package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextPairBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class RenbeVexBindingFactory : (RecyclerView.ViewHolder) -> LinearTextPairBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): LinearTextPairBinding {
        val itemView = viewHolder.itemView
        // Required children are looked up in turn; the first missing one is reported
        var id = 2131363439
        // This child and the one checked last must exist, but neither is passed to the binding.
        if (ViewLookup.findChildViewById(itemView, 2131363439) as TextView? != null) {
            id = 2131363502
            val firstTextView = ViewLookup.findChildViewById(itemView, 2131363502) as TextView?
            if (firstTextView != null) {
                id = 2131363564
                val secondTextView = ViewLookup.findChildViewById(itemView, 2131363564) as TextView?
                if (secondTextView != null) {
                    id = 2131363820
                    if (ViewLookup.findChildViewById<android.view.View>(itemView, 2131363820) != null) {
                        // Only the two middle text views go into the binding. The root must be a
                        // LinearLayout.
                        return LinearTextPairBinding(itemView as LinearLayout, firstTextView, secondTextView)
                    }
                }
            }
        }
        // id names the first lookup that returned null.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
