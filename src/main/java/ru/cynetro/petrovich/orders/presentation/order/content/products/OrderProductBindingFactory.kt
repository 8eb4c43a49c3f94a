/*
 * Builds an OrderProductBinding for a product row by finding each child view by ID in the holder's
 * item view; these are the views that OrderProductAdapter later fills. Every lookup follows one
 * pattern: findChildViewById, and on null a NullPointerException carrying the resource name from
 * getResourceName. So a layout missing any view fails when the binding is made rather than at bind
 * time. The price barrier only has to exist, and the root must be a ConstraintLayout.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.products

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import Ek.OrderProductBinding
import ru.cynetro.petrovich.orders.R

object OrderProductBindingFactory : (RecyclerView.ViewHolder) -> OrderProductBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderProductBinding {
        val rootView = viewHolder.itemView
        // The outer id serves the barrier check, while each later error branch declares its own id
        // with that view's ID.
        val id = R.id.barrierPrice
        // Only checked for presence, the binding does not keep it
        ViewBindings.findChildViewById<Barrier>(rootView, id) ?: kotlin.run {
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val imageViewProduct = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageViewProduct) ?: kotlin.run {
            val id = R.id.imageViewProduct
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val textViewGiftBadge = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewGiftBadge) ?: kotlin.run {
            val id = R.id.textViewGiftBadge
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val textViewPrice = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewPrice) ?: kotlin.run {
            val id = R.id.textViewPrice
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        // This view holds the crossed-out old price that the adapter shows or hides.
        val textViewPriceSecond = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewPriceSecond) ?: kotlin.run {
            val id = R.id.textViewPriceSecond
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        // This view shows the per-unit price, which the adapter hides when there is no price or
        // the quantity is exactly 1.0 or not positive.
        val textViewPriceUnit = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewPriceUnit) ?: kotlin.run {
            val id = R.id.textViewPriceUnit
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val textViewCode = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewCode) ?: kotlin.run {
            val id = R.id.textViewCode
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val textViewTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewTitle) ?: kotlin.run {
            val id = R.id.textViewTitle
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        // The adapter fills this view with both the formatted amount and the unit string.
        val textViewQuantity = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewQuantity) ?: kotlin.run {
            val id = R.id.textViewQuantity
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        // Arguments are positional and seven of them are TextViews, so swapping two would still
        // compile yet wire the wrong views; the order must match the constructor of
        // OrderProductBinding. The cast throws ClassCastException if the root is not a
        // ConstraintLayout.
        return OrderProductBinding(
            rootView as ConstraintLayout,
            imageViewProduct,
            textViewGiftBadge,
            textViewPrice,
            textViewPriceSecond,
            textViewPriceUnit,
            textViewCode,
            textViewTitle,
            textViewQuantity
        )
    }
}
