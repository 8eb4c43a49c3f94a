/*
 * Builds the field-row view binding by finding two required TextView labels under the holder's
 * root view. The id variable always holds the id being searched for, so a failure reports the
 * first view that is missing.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.payment

import ru.cynetro.petrovich.R

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import Ek.OrderPaymentFieldBinding
import androidx.viewbinding.ViewBindings

class OrderPaymentFieldBindingFactory : Function1<RecyclerView.ViewHolder, OrderPaymentFieldBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderPaymentFieldBinding {
        val rootView = viewHolder.itemView
        var id: Int
        id = R.id.firstLabel
        val view = ViewBindings.findChildViewById<TextView>(rootView, R.id.firstLabel);
        if (view != null) {
            id = R.id.secondLabel
            val secondView = ViewBindings.findChildViewById<TextView>(rootView, R.id.secondLabel);
            if (secondView != null) {
                // The root must be a LinearLayout, or the cast throws.
                return OrderPaymentFieldBinding(
                    rootView as LinearLayout,
                    view,
                    secondView
                )
            }
        }
        // For example, if firstLabel is found but secondLabel is not, id is still secondLabel and
        // the message names it.
        val resourceName = rootView.getResources().getResourceName(id);
        throw NullPointerException(("Missing required view with ID: ") + resourceName)
    }
}
