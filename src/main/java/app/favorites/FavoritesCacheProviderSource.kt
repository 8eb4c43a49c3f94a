package app.favorites

import app.favorites3.FavoritesCacheDefault
import favorites.FavoritesCacheChangeObserver

/**
 * This class only hands the injected cache to the base observer.
 */
class FavoritesCacheProviderSource(private val cacheProvider: FavoritesCacheDefault) :
    FavoritesCacheChangeObserver() {
    override fun getCacheProvider() = cacheProvider
}
