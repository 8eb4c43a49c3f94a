/*
 * Passes the constructor's FavoritesCacheDefault to the inherited observer as its
 * FavoritesCacheProvider through the cacheProvider override.
 */
package app.favorites

import app.favorites3.FavoritesCacheDefault
import favorites.FavoritesCacheChangeObserver
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

class FavoritesCacheProviderSource(cacheProvider: FavoritesCacheDefault) :
    FavoritesCacheChangeObserver() {
    override val cacheProvider: FavoritesCacheProvider = cacheProvider
}
