package ru.cynetro.petrovich.fav.presentation.change

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.viewholder.SingleLiveEvent
import favorites.FavoritesCacheObserver
import favorites.param.ChangeFavoritesStateParam
import favorites2.FavoriteChangeableViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase

abstract class FavoriteChangeableViewModelDelegate(
    private val changeFavoritesCategoriesStateUseCase: ChangeFavoritesStateUseCase,
    private val isNeedUpdateFavoriteState: FavoritesCacheObserver,
    private val connectivityRepository: ConnectivityRepository
) : BaseViewModel(), FavoriteChangeableViewModel {

    override val isConnected: Boolean
        get() = connectivityRepository.isConnected()

    override val id: Long
        get() = favoriteId

    /**
     * Stays -1 until a subclass sets it; the updateFlow filter reads it on every emission, so
     * later changes take effect.
     */
    protected var favoriteId: Long = -1L

    protected var serverId: Double? = null

    protected val _addResult = SingleLiveEvent<CacheStatus>()
    override val addResult: LiveData<CacheStatus> = _addResult

    protected val _removeResult = SingleLiveEvent<CacheStatus>()
    override val removeResult: LiveData<CacheStatus> = _removeResult

    // Cache updates concerning only the current favorite item
    override val updateFlow: SharedFlow<CacheStatus> = isNeedUpdateFavoriteState
        .cacheProvider
        .flow
        .filter { isNeedUpdateFavoriteState.matches(it) }
        .filter { it.id == favoriteId }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    override fun removeFromFavorite() {
        // Built before launch, so the request uses the id and serverId current at the call, even
        // if they change while it runs.
        val favoritesStateParam = ChangeFavoritesStateParam(favoriteId, isAdd = false, serverId = serverId)
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            _removeResult.value = changeFavoritesCategoriesStateUseCase.execute(favoritesStateParam)
        }
    }

    /**
     * Sends the same removal as removeFromFavorite but publishes no result to removeResult.
     */
    override fun onFavoriteRefresh() {
        val favoritesStateParam = ChangeFavoritesStateParam(favoriteId, isAdd = false, serverId = serverId)
        changeFavoritesCategoriesStateUseCase.changeFavoriteState(favoritesStateParam)
    }

    override fun updateFavorites() {
        // Monotonic clock: counts time spent asleep and ignores wall-clock changes.
        isNeedUpdateFavoriteState.lastUpdateRequestTime = SystemClock.elapsedRealtimeNanos()
    }

    override fun addToFavorite() {
        val favoritesStateParam = ChangeFavoritesStateParam(favoriteId,
            isAdd = true,
            serverId = serverId
        )
        viewModelScope.launch {
            _addResult.value = changeFavoritesCategoriesStateUseCase.execute(favoritesStateParam)
        }
    }
}
