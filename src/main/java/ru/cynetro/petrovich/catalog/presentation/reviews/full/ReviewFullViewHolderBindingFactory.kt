package ru.cynetro.petrovich.catalog.presentation.reviews.full

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.databinding.ItemReviewFullBinding

/**
 * Binds the holder's already created item view to ItemReviewFullBinding and does not inflate a new
 * one.
 */
class ReviewFullViewHolderBindingFactory :
    (RecyclerView.ViewHolder) -> ItemReviewFullBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemReviewFullBinding =
        ItemReviewFullBinding
            .bind(viewHolder.itemView)
}
