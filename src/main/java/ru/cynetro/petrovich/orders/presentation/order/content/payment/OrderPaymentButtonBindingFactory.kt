/*
 * Builds the payment-button view binding straight from a view holder whose root view is itself the
 * button, so no child lookup is needed.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.payment

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import Ek.OrderPaymentButtonBinding

class OrderPaymentButtonBindingFactory : Function1<RecyclerView.ViewHolder, OrderPaymentButtonBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderPaymentButtonBinding {
        val rootView = viewHolder.itemView
        // A null root fails with a NullPointerException that names "rootView".
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // A root that is not a MaterialButton throws ClassCastException.
        return OrderPaymentButtonBinding(rootView as MaterialButton)
    }
}
