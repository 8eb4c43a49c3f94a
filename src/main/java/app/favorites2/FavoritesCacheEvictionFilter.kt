/*
 * Accepts a cache status event only when the inherited timestamp is nonzero and strictly older
 * than the event's timestamp.
 */
package app.favorites2

import app.favorites3.FavoritesCacheAlternate
import favorites.FavoritesCacheObserver
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

class FavoritesCacheEvictionFilter(override val cacheProvider: FavoritesCacheAlternate) : FavoritesCacheObserver() {
    override fun matches(event: CacheStatus): Boolean {
        return timestamp < event.timestamp && timestamp != 0L
    }
}
