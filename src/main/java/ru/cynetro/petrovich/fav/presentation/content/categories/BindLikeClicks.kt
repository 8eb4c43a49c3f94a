/*
 * Turns taps on a category item's like image into like callbacks, and suspends for as long as it
 * keeps collecting those taps.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import binding2.ItemFavoriteCategoryBinding
import kotlinx.coroutines.flow.collect
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonui.extensions.clicks
import ru.cynetro.petrovich.commonui.extensions.throttleFirst
import favorites.categories.CategoriesFavoritesViewHolder

internal suspend fun bindLikeClicks(
    binding: ItemFavoriteCategoryBinding,
    holder: CategoriesFavoritesViewHolder,
    category: ShortCategory
) {
    binding.imageViewLike.clicks().throttleFirst().collect {
        // Taps made while offline are dropped before the collapse or the callback.
        if (!holder.hasInternet()) return@collect
        holder.collapse()
        // The position is read at each tap, not at bind time.
        holder.onLikeClickListener(category.code, holder.bindingAdapterPosition)
    }
}
