/*
 * Builds an OrderItemBinding for a view holder by finding each required child view of the order
 * card by id, in the way generated view binding does. The lookups run one after another. The first
 * one that returns null stops the search, and the factory then throws, naming the resource of the
 * missing id.
 */
package ru.cynetro.petrovich.orderscore.presentation.orders

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import databinding.OrderItemBinding
import ru.cynetro.petrovich.orderscore.R
import androidx.viewbinding.ViewBindings

/**
 * Because it implements a function type, an instance can be passed wherever a (ViewHolder) ->
 * OrderItemBinding lambda is expected.
 */
class OrderItemBindingFactory : (RecyclerView.ViewHolder) -> OrderItemBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderItemBinding {
        val rootView = viewHolder.itemView
        // The item root must be a MaterialCardView. Any other root makes this cast throw
        // ClassCastException before any child lookup.
        val root = rootView as MaterialCardView
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.textViewOrderCreated
        // A failed lookup returns from this labelled block, not from invoke, and leaves id set to
        // the view that was missing. Only a complete set of views reaches the return of the
        // binding.
        run lookup@{
            val textViewOrderCreated = ViewBindings.findChildViewById(rootView, id) as TextView? ?: return@lookup
            id = R.id.deliveryAddressText
            val deliveryAddressText = ViewBindings.findChildViewById(rootView, id) as TextView? ?: return@lookup
            id = R.id.orderNumberText
            val orderNumberText = ViewBindings.findChildViewById(rootView, id) as TextView? ?: return@lookup
            id = R.id.priceText
            val priceText = ViewBindings.findChildViewById(rootView, id) as TextView? ?: return@lookup
            id = R.id.statusText
            // statusText must be an AppCompatTextView. A plain TextView with this id would fail
            // the cast instead of giving null.
            val statusText = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView? ?: return@lookup
            id = R.id.deliveryTitleText
            val deliveryTitleText = ViewBindings.findChildViewById(rootView, id) as TextView? ?: return@lookup
            id = R.id.statusView
            val statusView = ViewBindings.findChildViewById(rootView, id) as View? ?: return@lookup
            return OrderItemBinding(
                root = root,
                orderNumberText = orderNumberText,
                textViewOrderCreated = textViewOrderCreated,
                priceText = priceText,
                statusView = statusView,
                statusText = statusText,
                deliveryTitleText = deliveryTitleText,
                deliveryAddressText = deliveryAddressText
            )
        }
        // For example, if priceText is absent, id still holds R.id.priceText, so the message names
        // that resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
