/*
 * Builds a WarehouseProductBinding for a RecyclerView item view after checking that its required
 * ImageView and TextView children exist, and throws if either lookup fails.
 */
package ru.cynetro.petrovich.navigation.presentation.content.product

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.WarehouseProductBinding
import androidx.viewbinding.ViewBindings as ViewLookup

fun bindWarehouseProduct(viewHolder: RecyclerView.ViewHolder): WarehouseProductBinding {
    val rootView = viewHolder.itemView
    var id = 2131362654
    if (ViewLookup.findChildViewById<ImageView>(rootView, id) != null) {
        id = 2131363704
        val textView = ViewLookup.findChildViewById<TextView>(rootView, id)
        if (textView != null) {
            return WarehouseProductBinding(rootView as LinearLayout, textView)
        }
    }
    // id still holds the ID of whichever lookup failed, so the exception names the first missing
    // view.
    val resourceName = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
