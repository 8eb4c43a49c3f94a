/*
 * Keeps the favorite state for each code in a concurrent map and broadcasts cache statuses to
 * collectors of updatesFlow.
 */
package ru.cynetro.petrovich.fav.data.cache

import app.numeric.booleanOrDefault
import app.favorites3.FavoritesState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.ConcurrentHashMap

abstract class FavoritesCacheProvider {
    private val updates = MutableSharedFlow<CacheStatus>()
    val updatesFlow = updates.asSharedFlow()

    val cache = ConcurrentHashMap<Long, FavoritesState>()
    fun setFavorite(isFavorite: Boolean, isLoading: Boolean, code: Long) {
        cache[code] = FavoritesState(isFavorite, isLoading)
    }

    /**
     * Sets each code to favorite and not loading, but skips codes whose cached entry is still
     * loading.
     */
    fun setFavorites(codes: List<Long>) {
        codes.forEach { code ->
            if (cache[code]?.isLoading.booleanOrDefault(false).not()) {
                setFavorite(true, false, code)
            }
        }
    }

    fun getState(code: Long) = cache[code] ?: FavoritesState(false, false)

    suspend fun update(status: CacheStatus): CacheStatus {
        // The flow has no replay or buffer, so emit waits for current collectors, and with none
        // the status is dropped.
        updates.emit(status)
        return status
    }
}
