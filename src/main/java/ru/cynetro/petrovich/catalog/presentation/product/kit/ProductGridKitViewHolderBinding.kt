package ru.cynetro.petrovich.catalog.presentation.product.kit

import androidx.recyclerview.widget.RecyclerView
import ui.binding.RatingReviewBinding

// Binds the view binding to the holder's item view; throws if a required child view is missing.
class ProductGridKitViewHolderBinding : Function1<RecyclerView.ViewHolder, RatingReviewBinding> {
    /**
     * The holder's itemView must be the root view that RatingReviewBinding expects.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder) = RatingReviewBinding.bind(viewHolder.itemView)
}
