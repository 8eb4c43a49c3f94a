/*
 * Binds a RecyclerView holder's itemView to the toggle filter row binding, creating a fresh
 * binding object on each call.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterToggleBinding as OrderFilterToggleBinding

class OrderFilterToggleViewBinder : (RecyclerView.ViewHolder) -> OrderFilterToggleBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = OrderFilterToggleBinding.bind(viewHolder.itemView)
}
