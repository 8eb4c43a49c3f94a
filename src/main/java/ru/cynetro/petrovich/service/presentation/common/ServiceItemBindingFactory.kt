package ru.cynetro.petrovich.service.presentation.common

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemServiceBinding as CardBinding

/**
 * Wraps the holder's already inflated itemView rather than inflating a new layout.
 */
class ServiceItemBindingFactory : (RecyclerView.ViewHolder) -> CardBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CardBinding =
        CardBinding.bind(viewHolder.itemView)
}
