package ru.cynetro.petrovich.catalog.presentation.product.fastlinks

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.databinding.ItemProductFastLinkBinding

// Binds the fast link item layout from the view holder's item view.
class ProductFastLinkViewBindingFactory : (RecyclerView.ViewHolder) -> ItemProductFastLinkBinding {
    /**
     * Assumes itemView was inflated from the scrollable titled image layout; the generated bind
     * throws when expected view IDs are absent.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemProductFastLinkBinding {
        return ItemProductFastLinkBinding.bind(viewHolder.itemView)
    }
}
