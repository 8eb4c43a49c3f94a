/*
 * Binds a RecyclerView holder's itemView to the date-range filter row binding, creating a fresh
 * binding object on each call.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterDateRangeBinding as OrderFilterDateRangeBinding

class OrderFilterDateRangeViewBinder : (RecyclerView.ViewHolder) -> OrderFilterDateRangeBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = OrderFilterDateRangeBinding.bind(viewHolder.itemView)
}
