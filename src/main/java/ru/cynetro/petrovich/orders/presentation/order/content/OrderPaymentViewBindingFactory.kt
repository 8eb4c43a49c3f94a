/*
 * Binds a holder's item view as a PaymentBinding and returns it directly, so each invocation
 * creates a new binding object.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentBinding as PaymentBinding

class OrderPaymentViewBindingFactory : (RecyclerView.ViewHolder) -> PaymentBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): PaymentBinding {
        return PaymentBinding.bind(viewHolder.itemView)
    }
}
