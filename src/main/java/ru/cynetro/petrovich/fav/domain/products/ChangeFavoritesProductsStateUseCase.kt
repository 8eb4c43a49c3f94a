/*
 * Adds or removes a product in favorites through the repository, then reports the change as an
 * analytics event that carries the product id and optional price as strings. Both methods keep the
 * same order: the repository call is awaited first, so if it throws, no event is sent. The
 * constructor passes the cache argument up to ChangeFavoritesStateUseCase and keeps the repository
 * and analytics manager for these overrides.
 */
package ru.cynetro.petrovich.fav.domain.products

import app.favorites3.FavoritesCacheAlternate
import ru.cynetro.petrovich.fav.data.repository.FavoritesProductsRepository
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbAddToFavoritesEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbRemoveFromFavoritesEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductOrCategoryId

class ChangeFavoritesProductsStateUseCase(
    categoriesCacheProvider: FavoritesCacheAlternate,
    private val repository: FavoritesProductsRepository,
    private val analyticsManager: AnalyticsManager,
) : ChangeFavoritesStateUseCase(categoriesCacheProvider) {

    /**
     * Example: id 42 with price 199.5 is reported with ids "42" and price "199.5".
     */
    override suspend fun addToFavorite(id: Long, price: Double?) {
        repository.addProductToFavorites(id)
        // A null price is left out (null), not sent as the text "null".
        analyticsManager.trackEvent(
            MbAddToFavoritesEvent(
                GalvenorOperationBody(
                    addProductToList = ProductData(
                        product = GalvenorProduct(
                            ids = ProductOrCategoryId(id.toString()),
                            price = price?.toString()
                        )
                    )
                )
            )
        )
    }

    /**
     * Same steps as addToFavorite, but it fills removeProductFromList and sends the remove event
     * type.
     */
    override suspend fun removeFromFavorite(id: Long, price: Double?) {
        repository.removeProductFromFavorites(id)
        analyticsManager.trackEvent(
            MbRemoveFromFavoritesEvent(
                GalvenorOperationBody(
                    removeProductFromList = ProductData(
                        product = GalvenorProduct(
                            ids = ProductOrCategoryId(id.toString()),
                            price = price?.toString()
                        )
                    )
                )
            )
        )
    }
}
