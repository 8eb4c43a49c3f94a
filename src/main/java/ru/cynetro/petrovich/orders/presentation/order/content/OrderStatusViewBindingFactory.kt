/*
 * Maps a RecyclerView holder to a StatusBinding over its item view.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderStatusBinding as StatusBinding

class OrderStatusViewBindingFactory : (RecyclerView.ViewHolder) -> StatusBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): StatusBinding {
        val rootView = viewHolder.itemView
        // Each call builds a new binding object, and binding throws if the item view lacks the
        // views the status layout requires.
        val binding = StatusBinding.bind(rootView)
        return binding
    }
}
