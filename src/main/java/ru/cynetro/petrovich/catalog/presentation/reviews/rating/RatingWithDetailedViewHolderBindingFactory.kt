package ru.cynetro.petrovich.catalog.presentation.reviews.rating

import androidx.recyclerview.widget.RecyclerView
import ui.binding.RatingDetailBinding

/**
 * Binds the holder's already created item view to RatingDetailBinding and does not inflate a new
 * one.
 */
class RatingWithDetailedViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> RatingDetailBinding {

    override fun invoke(
        viewHolder: RecyclerView.ViewHolder
    ): RatingDetailBinding =
        RatingDetailBinding
            .bind(
                viewHolder.itemView
            )
}
