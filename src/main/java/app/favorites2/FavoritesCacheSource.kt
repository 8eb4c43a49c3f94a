/*
 * Hands the given FavoritesCacheAlternate to the inherited change observer by overriding
 * cacheProvider with its FavoritesCacheProvider type.
 */
package app.favorites2

import app.favorites3.FavoritesCacheAlternate
import favorites.FavoritesCacheChangeObserver
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

class FavoritesCacheSource(cacheProvider: FavoritesCacheAlternate) :
    FavoritesCacheChangeObserver() {
    override val cacheProvider: FavoritesCacheProvider = cacheProvider
}
