/*
 * Builds a LinearLayoutBinding for a RecyclerView row by finding two required TextViews inside the
 * holder's item view, and throws a NullPointerException naming the first missing view's ID.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.services

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import databinding.LinearLayoutBinding

import ru.cynetro.petrovich.orders.R

class ServiceViewHolderBinding : (RecyclerView.ViewHolder) -> LinearLayoutBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): LinearLayoutBinding {
        val itemView: View = viewHolder.itemView
        val tvService: TextView? = ViewBindings.findChildViewById(itemView, R.id.tvService);
        if (tvService != null) {
            val tvSum: TextView? = ViewBindings.findChildViewById(itemView, R.id.tvSum);
            if (tvSum != null) {
                // The item view's root must be a LinearLayout; any other root type makes this cast
                // throw.
                return LinearLayoutBinding(itemView as LinearLayout, tvService, tvSum);
            }
        }
        // tvService is checked first, so if both views are missing, only tvService's ID is
        // reported.
        val resourceName = itemView.getResources().getResourceName(if (tvService != null) R.id.tvSum else R.id.tvService)
            throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
