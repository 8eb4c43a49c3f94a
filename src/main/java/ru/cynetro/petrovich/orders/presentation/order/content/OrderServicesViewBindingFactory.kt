/*
 * Maps a RecyclerView holder to a ServicesBinding over its item view.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderServicesBinding as ServicesBinding

class OrderServicesViewBindingFactory : (RecyclerView.ViewHolder) -> ServicesBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ServicesBinding {
        val rootView = viewHolder.itemView
        // Each call builds a new binding object, and binding throws if the item view lacks the
        // views the services layout requires.
        val binding = ServicesBinding.bind(rootView)
        return binding
    }
}
