package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import databinding.DeliveryBinding

class OrderDeliveryAddressViewBindingFactory : (RecyclerView.ViewHolder) -> DeliveryBinding {
    /**
     * Shares DeliveryBinding with the delivery time factory; both need the delivery layout.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DeliveryBinding {
        return DeliveryBinding.bind(viewHolder.itemView)
    }
}
