package ru.cynetro.petrovich.catalog.presentation.reviews.rating

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.databinding.ItemRatingWithDetailBinding

/**
 * Binds the holder's already created item view to ItemRatingWithDetailBinding and does not inflate a new
 * one.
 */
class RatingWithDetailedViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> ItemRatingWithDetailBinding {

    override fun invoke(
        viewHolder: RecyclerView.ViewHolder
    ): ItemRatingWithDetailBinding =
        ItemRatingWithDetailBinding
            .bind(
                viewHolder.itemView
            )
}
