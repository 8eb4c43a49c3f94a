/*
 * Filters favorites cache status events for the comparison observer: an event matches only when it
 * is newer than the inherited timestamp and that timestamp is nonzero.
 */
package app.compare

import favorites.FavoritesCacheObserver
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

class CompareFavoritesEventFilter(override val cacheProvider: CompareCacheProvider) : FavoritesCacheObserver() {

    override fun matches(event: CacheStatus): Boolean {
        return timestamp < event.timestamp && timestamp != 0L
    }
}
