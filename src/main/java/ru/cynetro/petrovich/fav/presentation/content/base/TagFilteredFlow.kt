package ru.cynetro.petrovich.fav.presentation.content.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

// Passes on only the cache changes that were not made by the given view model
class TagFilteredFlow(
    private val upstream: Flow<CacheStatus>,
    private val model: FavoritesContentBaseViewModel<*>
) : Flow<CacheStatus> {
    /**
     * Matches the tag removeFromFavorite sets, so changes a model makes itself are not re-emitted
     * to it; every other action passes through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<CacheStatus>) {
        upstream.collect { action ->
            if (action.tag != model.hashCode().toString()) {
                collector.emit(action)
            }
        }
    }
}
