/*
 * Binds a holder's item view as a DeliveryBinding, and the item view must contain that layout's
 * views or binding throws.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderDeliveryTimeBinding as DeliveryBinding

class OrderDeliveryTimeViewBindingFactory : (RecyclerView.ViewHolder) -> DeliveryBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DeliveryBinding {
        return DeliveryBinding.bind(viewHolder.itemView)
    }
}
