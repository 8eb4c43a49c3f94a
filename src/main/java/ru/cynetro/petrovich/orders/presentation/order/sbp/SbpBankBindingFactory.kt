/*
 * Binds the SBP bank item layout to a view holder's item view, acting as a function from view
 * holder to binding.
 */
package ru.cynetro.petrovich.orders.presentation.order.sbp

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemSbpBankBinding

class SbpBankBindingFactory : (RecyclerView.ViewHolder) -> ItemSbpBankBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemSbpBankBinding {
        return ItemSbpBankBinding.bind(viewHolder.itemView)
    }
}
