/*
 * Changes a category's favorite state by calling the repository's API service directly, while the
 * cache provider goes to the base use case.
 */
package app.favorites

import app.favorites3.FavoritesCacheDefault
import favorites.request.FavoriteRequest
import ru.cynetro.petrovich.fav.data.repository.FavoritesCategoriesRepository
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase

/**
 * Implementation of [ChangeFavoritesStateUseCase] which uses repository as data source
 */
class RepositoryFavoritesStateUseCase(
    categoriesCacheProvider: FavoritesCacheDefault,
    private val repository: FavoritesCategoriesRepository
) :
    ChangeFavoritesStateUseCase(categoriesCacheProvider) {
    /**
     * Only the id is sent, wrapped in a FavoriteRequest body, and price is not used.
     */
    override suspend fun addToFavorite(id: Long, price: Double?) {
        repository.apiService.postFavoriteSections(FavoriteRequest(id))
    }

    /**
     * Removal passes just the id to deleteFavoriteSection, and price is not used here either.
     */
    override suspend fun removeFromFavorite(id: Long, price: Double?) {
        repository.apiService.deleteFavoriteSection(id)
    }

}
