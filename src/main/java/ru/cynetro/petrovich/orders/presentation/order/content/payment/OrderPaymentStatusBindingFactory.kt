/*
 * Builds an OrderPaymentHeaderBinding from a recycler row's item view by finding its child views
 * by ID. The object is itself a function of the view holder, so it can be passed as a binding
 * factory. A missing view fails at once with a NullPointerException naming the resource, and the
 * row root must be a LinearLayout.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.payment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import Ek.OrderPaymentHeaderBinding
import ru.cynetro.petrovich.orders.R

object OrderPaymentStatusBindingFactory : (RecyclerView.ViewHolder) -> OrderPaymentHeaderBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderPaymentHeaderBinding {
        val rootView = viewHolder.itemView
        val id = R.id.textViewPaymentLabel
        // Only checked for presence, the binding does not keep it
        ViewBindings.findChildViewById<TextView>(rootView, id) ?: kotlin.run {
            // getResourceName turns the numeric ID into its readable resource name for the error
            // message.
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        val textViewPaymentValue = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewPaymentValue) ?: kotlin.run {
            val id = R.id.textViewPaymentValue
            val message = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $message")
        }
        return OrderPaymentHeaderBinding(
            rootView as LinearLayout,
            textViewPaymentValue
        )
    }
}
