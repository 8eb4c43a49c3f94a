/*
 * A function object that binds a detailed-rating holder's item view, usable wherever a
 * holder-to-binding function is expected.
 */
package app.rating.ui

import ui.binding.ItemDetailedRatingBinding

/** Binds a detailed-rating holder's item view. */
class ItemDetailedRatingViewBinder : (DetailedRatingViewHolder) -> ItemDetailedRatingBinding {
    override fun invoke(holder: DetailedRatingViewHolder): ItemDetailedRatingBinding =
        ItemDetailedRatingBinding.bind(holder.itemView)
}
