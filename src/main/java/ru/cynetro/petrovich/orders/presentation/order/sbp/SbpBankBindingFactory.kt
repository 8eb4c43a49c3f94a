package ru.cynetro.petrovich.orders.presentation.order.sbp

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.orders.databinding.ItemSbpBankBinding as IconLabelBinding

class SbpBankBindingFactory : (RecyclerView.ViewHolder) -> IconLabelBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): IconLabelBinding {
        // Only binds views already inflated in the holder's item view and inflates nothing itself.
        return IconLabelBinding.bind(viewHolder.itemView)
    }
}
