package ru.cynetro.petrovich.catalog.presentation.product.detailedrating

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemDetailedRatingBinding as DetailedRatingListItemBinding

// Binds the detailed rating item layout from the view holder's item view.
class DetailedRatingViewBindingFactory : (RecyclerView.ViewHolder) -> DetailedRatingListItemBinding {
    /**
     * Assumes itemView was inflated from the detailed rating item layout; generated bind throws if
     * required views are missing.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DetailedRatingListItemBinding {
        return DetailedRatingListItemBinding.bind(viewHolder.itemView)
    }
}
