/*
 * Turns a RecyclerView holder into a CartBinding by binding the holder's item view, so it can be
 * passed as a plain function.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderCartBinding as CartBinding

class OrderCartViewBindingFactory : (RecyclerView.ViewHolder) -> CartBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CartBinding {
        val rootView = viewHolder.itemView
        val binding = CartBinding.bind(rootView)
        return binding
    }
}
