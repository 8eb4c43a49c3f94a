/*
 * Binds a holder's item view with DeliveryBinding, the ItemOrderDeliveryTimeBinding alias, and
 * returns it without caching, so each call makes a new binding.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderDeliveryTimeBinding as DeliveryBinding

class OrderDeliveryAddressViewBindingFactory : (RecyclerView.ViewHolder) -> DeliveryBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DeliveryBinding {
        return DeliveryBinding.bind(viewHolder.itemView)
    }
}
