/*
 * Produces a PickupBinding from any RecyclerView holder by binding its item view.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderPickupBinding as PickupBinding

class OrderPickupViewBindingFactory : (RecyclerView.ViewHolder) -> PickupBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): PickupBinding {
        val rootView = viewHolder.itemView
        // Binding resolves the pickup layout's views by id, and a missing required view makes this
        // call throw.
        val binding = PickupBinding.bind(rootView)
        return binding
    }
}
