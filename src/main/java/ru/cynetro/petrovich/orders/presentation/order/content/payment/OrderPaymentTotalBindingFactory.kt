/*
 * Builds an OrderPaymentTotalBinding for a recycler row by finding its price view and right-hand
 * label view by ID in the holder's item view. If either view is missing, it throws a
 * NullPointerException naming the resource, and the root must be a LinearLayout.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.payment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import Ek.OrderPaymentTotalBinding
import ru.cynetro.petrovich.orders.R

object OrderPaymentTotalBindingFactory : (RecyclerView.ViewHolder) -> OrderPaymentTotalBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderPaymentTotalBinding {
        val rootView = viewHolder.itemView
        val id = R.id.textViewPrice
        val textViewPrice = ViewBindings.findChildViewById<TextView>(rootView, id) ?: kotlin.run {
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val labelRight = ViewBindings.findChildViewById<TextView>(rootView, R.id.labelRight) ?: kotlin.run {
            val id = R.id.labelRight
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        // The cast throws ClassCastException if the row's root view is not a LinearLayout.
        return OrderPaymentTotalBinding(
            rootView as LinearLayout,
            textViewPrice,
            labelRight
        )
    }
}
