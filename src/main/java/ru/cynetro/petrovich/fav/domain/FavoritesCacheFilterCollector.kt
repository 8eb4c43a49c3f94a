/*
 * Passes a value downstream only when the observer accepts it after a cast to CacheStatus.
 */
package ru.cynetro.petrovich.fav.domain

import favorites.FavoritesCacheObserver
import kotlinx.coroutines.flow.FlowCollector
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

// Передаёт значение дальше, только если observer.matches вернул true.
class FavoritesCacheFilterCollector<T>(
    val downstream: FlowCollector<T>,
    val observer: FavoritesCacheObserver,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val newValue = value as CacheStatus
        if (observer.matches(newValue)) {
            // The uncast value is forwarded, so downstream keeps type T.
            downstream.emit(value)
        }
    }
}
