/*
 * Accepts a cache event only when it is a Success and newer than a nonzero inherited timestamp.
 */
package app.favorites

import app.favorites3.FavoritesCacheDefault
import favorites.FavoritesCacheObserver
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

class StaleCategoryEventRule(override val cacheProvider: FavoritesCacheDefault) :
    FavoritesCacheObserver() {
    /**
     * With timestamp 5, a Success at 7 matches, while an equal time or a zero timestamp does not.
     */
    override fun matches(event: CacheStatus): Boolean =
        timestamp < event.timestamp && timestamp != 0L && event is CacheStatus.Success
}
