/*
 * Signals that comparison data changed elsewhere and the screen should reload. It posts an update
 * from the cache flow only when that update succeeded, is newer than updateTime and comes from
 * another tag.
 */
package ru.cynetro.petrovich.compare.domain

import android.os.SystemClock
import app.viewholder.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

class IsNeedUpdateCompareUseCase(val cacheProvider: CompareCacheProvider) {
    val state = SingleLiveEvent<CacheStatus>()
    /**
     * Same object as state, so anything posted to state arrives here.
     */
    val needUpdateEvent: SingleLiveEvent<CacheStatus> = state
    var lastUpdateTime: Long = -1

    /** Changes made from now on, by other screens, ask for a reload. */
    fun updateTime() {
        // Update timestamps must use this clock and unit, or the comparison in init is
        // meaningless.
        lastUpdateTime = SystemClock.elapsedRealtimeNanos()
    }

    fun init(viewModelScope: CoroutineScope, tag: String) {
        viewModelScope.launch {
            cacheProvider.updatesFlow
                .filter {
                    // Until updateTime runs, every update is dropped. For example, with
                    // lastUpdateTime 500, an update stamped 400 is ignored.
                    lastUpdateTime < it.timestamp && lastUpdateTime != -1L && it is CacheStatus.Success && tag != it.tag
                }
                .collectLatest {
                    state.value = it
                }
        }
    }
}
