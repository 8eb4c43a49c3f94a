/*
 * Connects the shared favorites-change delegate to a RepositoryFavoritesStateUseCase, a
 * StaleEventRule and a ConnectivityRepository, which all go straight to
 * FavoriteChangeableViewModelDelegate. Only the FavoritesCacheDefault is kept in this class, and
 * it is handed back through getFavoritesCacheProvider.
 */
package favorites2

import app.favorites.RepositoryFavoritesStateUseCase
import app.favorites.StaleEventRule
import app.favorites3.FavoritesCacheDefault
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider
import ru.cynetro.petrovich.fav.presentation.change.FavoriteChangeableViewModelDelegate

/**
 * Favorites handling delegate for the view-model
 */
class FavoriteCategoriesChangeableViewModelDelegate(
    changeFavoritesCategoriesStateUseCase: RepositoryFavoritesStateUseCase,
    isNeedUpdateFavoriteState: StaleEventRule,
    connectivityRepository: ConnectivityRepository,
    private val favoritesCacheProvider: FavoritesCacheDefault
) : FavoriteChangeableViewModelDelegate(
    changeFavoritesCategoriesStateUseCase,
    isNeedUpdateFavoriteState,
    connectivityRepository
) {

    /**
     * Returns the cache given at construction. This compiles only because FavoritesCacheDefault is
     * a FavoritesCacheProvider.
     */
    override fun getFavoritesCacheProvider(): FavoritesCacheProvider = favoritesCacheProvider
}
