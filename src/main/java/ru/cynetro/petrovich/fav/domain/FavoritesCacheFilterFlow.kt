/*
 * Wraps a CacheStatus flow so that collectors receive only the statuses the observer accepts,
 * using FavoritesCacheFilterCollector to do the filtering.
 */
package ru.cynetro.petrovich.fav.domain

import favorites.FavoritesCacheObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

// Поток статусов кэша, в котором остаются только статусы, принятые observer.
class FavoritesCacheFilterFlow(
    val source: Flow<CacheStatus>,
    val observer: FavoritesCacheObserver,
) : Flow<CacheStatus> {
    override suspend fun collect(collector: FlowCollector<CacheStatus>) {
        // Every collect re-subscribes to source through a new filter, so collectors share no
        // state.
        source.collect(
            FavoritesCacheFilterCollector(
                collector,
                observer,
            ),
        )
    }
}
