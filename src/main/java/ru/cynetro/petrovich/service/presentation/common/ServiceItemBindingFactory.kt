/*
 * Binds the generated ItemServiceBinding to a RecyclerView holder's item view, so callers get
 * typed access to the holder's views.
 */
package ru.cynetro.petrovich.service.presentation.common

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemServiceBinding

class ServiceItemBindingFactory : (RecyclerView.ViewHolder) -> ItemServiceBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemServiceBinding =
        ItemServiceBinding.bind(viewHolder.itemView)
}
