package ru.cynetro.petrovich.catalog.presentation.reviews.full

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ReviewFullBinding2

/**
 * Binds the holder's already created item view to ReviewFullBinding2 and does not inflate a new
 * one.
 */
class ReviewFullViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> ReviewFullBinding2 {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ReviewFullBinding2 =
        ReviewFullBinding2
            .bind(viewHolder.itemView)
}
