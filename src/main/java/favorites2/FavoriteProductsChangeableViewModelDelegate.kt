/*
 * Connects the shared favorites-change delegate to a ChangeFavoritesProductsStateUseCase, a
 * FavoritesCacheEvictionFilter and a ConnectivityRepository, which are forwarded to
 * FavoriteChangeableViewModelDelegate. Only the FavoritesCacheAlternate is stored here, and it is
 * exposed through getFavoritesCacheProvider.
 */
package favorites2

import app.favorites2.FavoritesCacheEvictionFilter
import app.favorites3.FavoritesCacheAlternate
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider
import ru.cynetro.petrovich.fav.domain.products.ChangeFavoritesProductsStateUseCase
import ru.cynetro.petrovich.fav.presentation.change.FavoriteChangeableViewModelDelegate

/**
 * Favorites handling delegate for the view-model
 */
class FavoriteProductsChangeableViewModelDelegate(
    changeFavoritesCategoriesStateUseCase: ChangeFavoritesProductsStateUseCase,
    isNeedUpdateFavoriteState: FavoritesCacheEvictionFilter,
    connectivityRepository: ConnectivityRepository,
    private val favoritesCacheProvider: FavoritesCacheAlternate
) : FavoriteChangeableViewModelDelegate(
    changeFavoritesCategoriesStateUseCase,
    isNeedUpdateFavoriteState,
    connectivityRepository
) {

    /**
     * Returns the FavoritesCacheAlternate passed in. Assigning it to the FavoritesCacheProvider
     * return type requires it to be a subtype.
     */
    override fun getFavoritesCacheProvider(): FavoritesCacheProvider = favoritesCacheProvider
}
