/*
 * Click listener fixed to one category; the clicked view is ignored and the category goes to the
 * holder's category callback.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import android.view.View
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import favorites.categories.CategoriesFavoritesViewHolder

internal class CategoryClickHandler(
    val holder: CategoriesFavoritesViewHolder,
    val category: ShortCategory
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.onCategoriesClickListener(category)
    }
}
