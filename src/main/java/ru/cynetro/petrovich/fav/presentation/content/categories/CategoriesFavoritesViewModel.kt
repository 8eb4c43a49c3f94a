/*
 * Supplies favorite categories to the shared favorites content logic by filling the base view
 * model's abstract members with category-specific use cases, connectivity and cache. Each call to
 * setUpdateNeeded first lets the base class record the flag. It then relaunches paging with the
 * category use case, and the results go into mutablePagingData.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import app.favorites.CategoryFavoritesPagingUseCase
import app.favorites.FavoritesCacheProviderSource
import app.favorites.RepositoryFavoritesStateUseCase
import app.favorites3.FavoritesCacheDefault
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase
import ru.cynetro.petrovich.fav.presentation.content.base.FavoritesContentBaseViewModel
import validation3.NoParams

class CategoriesFavoritesViewModel(
    val categoriesUseCase: CategoryFavoritesPagingUseCase,
    override val favoritesRepository: FavoritesCacheProviderSource,
    val changeFavoritesUseCase: RepositoryFavoritesStateUseCase,
    override val connectivityRepository: ConnectivityRepository,
    val favoritesCacheProvider: FavoritesCacheDefault
) : FavoritesContentBaseViewModel<ShortCategory>() {

    /**
     * The base type expects a ChangeFavoritesStateUseCase, and the injected
     * RepositoryFavoritesStateUseCase is returned as that type.
     */
    override val changeFavoritesStateUseCase: ChangeFavoritesStateUseCase
        get() = changeFavoritesUseCase

    override fun setUpdateNeeded(updateNeeded: Boolean) {
        super.setUpdateNeeded(updateNeeded)

        // Paging reloads even when updateNeeded is false.
        launchPagingData({ categoriesUseCase.pagedData(NoParams) }, mutablePagingData)
    }

    override val cacheProvider: FavoritesCacheProvider
        get() = this.favoritesCacheProvider

}
