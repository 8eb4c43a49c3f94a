/*
 * Fetches a page of favorite categories from the API, maps each returned section to a
 * ShortCategory, passes their codes to the favorites cache and returns the mapped list.
 */
package ru.cynetro.petrovich.fav.data.repository

import favorites.api.FavoritesApi
import app.favorites3.FavoritesCacheDefault
import app.product.mapping.ShortCategoryMapper
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

class FavoritesCategoriesRepository constructor(
    val apiService: FavoritesApi,
    private val categoryMapper: ShortCategoryMapper,
    private val cacheProvider: FavoritesCacheDefault,
) {
    suspend fun getFavoritesCategories(
        page: Int?,
        limit: Int?,
    ): List<ShortCategory> {
        val categories = apiService
            .getFavoriteSections(page, limit)
            .data
            .sections
            .orEmpty()
            .map(categoryMapper::toShortCategory)

        // Only the codes from this page reach the cache, and a null sections list passes an empty
        // list.
        cacheProvider.setFavorites(categories.map(ShortCategory::code))

        return categories
    }
}
