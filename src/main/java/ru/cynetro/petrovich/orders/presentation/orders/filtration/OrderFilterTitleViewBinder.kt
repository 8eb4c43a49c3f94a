/*
 * Binds a RecyclerView holder's itemView to the filter title row binding, creating a fresh binding
 * object on each call.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterTitleBinding as OrderFilterTitleBinding

class OrderFilterTitleViewBinder : (RecyclerView.ViewHolder) -> OrderFilterTitleBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = OrderFilterTitleBinding.bind(viewHolder.itemView)
}
