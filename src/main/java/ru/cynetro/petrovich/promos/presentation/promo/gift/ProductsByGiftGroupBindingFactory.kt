/*
 * Function object that builds the gift-group row binding from a view holder's existing item view,
 * rather than inflating a new layout.
 */
package ru.cynetro.petrovich.promos.presentation.promo.gift

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemProductsByGiftGroupBinding as ProductsByGiftGroupBinding

internal object ProductsByGiftGroupBindingFactory : (RecyclerView.ViewHolder) -> ProductsByGiftGroupBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ProductsByGiftGroupBinding = ProductsByGiftGroupBinding.bind(viewHolder.itemView)
}
