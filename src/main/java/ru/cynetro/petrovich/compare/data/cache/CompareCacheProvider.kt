/*
 * Clears several items at once: each id is unset through setFavorite, then recorded as a Success
 * status stamped with elapsed-realtime nanos and the caller's tag.
 */
package ru.cynetro.petrovich.compare.data.cache

import android.os.SystemClock
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider

class CompareCacheProvider : FavoritesCacheProvider() {

    suspend fun removeAll(ids: List<Long>, tag: String) {
        ids.forEach { id ->
            setFavorite(false, false, id)
            update(CacheStatus.Success(id, SystemClock.elapsedRealtimeNanos(), tag))
        }
    }
}
