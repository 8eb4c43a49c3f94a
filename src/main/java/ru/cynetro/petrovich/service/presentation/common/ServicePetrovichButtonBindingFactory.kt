/*
 * Binds the generated ItemServiceButtonBinding to a RecyclerView holder's item view, so callers
 * get typed access to the button layout's views.
 */
package ru.cynetro.petrovich.service.presentation.common

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemServiceButtonBinding

class ServicePetrovichButtonBindingFactory : (RecyclerView.ViewHolder) -> ItemServiceButtonBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemServiceButtonBinding =
        ItemServiceButtonBinding.bind(viewHolder.itemView)
}
