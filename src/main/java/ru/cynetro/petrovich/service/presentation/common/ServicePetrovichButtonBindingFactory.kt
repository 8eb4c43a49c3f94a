package ru.cynetro.petrovich.service.presentation.common

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemServiceButtonBinding as LinearLayoutBinding

/**
 * Binds the holder's existing itemView; this factory never inflates a view itself.
 */
class ServicePetrovichButtonBindingFactory : (RecyclerView.ViewHolder) -> LinearLayoutBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): LinearLayoutBinding =
        LinearLayoutBinding.bind(viewHolder.itemView)
}
