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

    override fun isFavoriteChangeable(): Boolean = connectivityRepository.isConnected

    override fun getFavoriteCount(): Long = productId

    /**
     * Stays -1 until the screen sets it; the favoriteLocation filter reads it on every emission, so
     * later changes take effect.
     */
    var productId: Long = -1L

    var retailPrice: Double? = null

    protected val _addResult = SingleLiveEvent<CacheStatus>()
    override fun getFavoriteStates(): LiveData<CacheStatus> = _addResult

    protected val _removeResult = SingleLiveEvent<CacheStatus>()
    override val isFavorite2: LiveData<CacheStatus> = _removeResult

    // Cache updates concerning only the current favorite item
    override val favoriteLocation: SharedFlow<CacheStatus> = isNeedUpdateFavoriteState
        .cacheProvider
        .updatesFlow
        .filter { isNeedUpdateFavoriteState.matches(it) }
        .filter { it.code == productId }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    override fun removeFromFavorite() {
        // Built before launch, so the request uses the id and price current at the call, even
        // if they change while it runs.
        val favoritesStateParam = ChangeFavoritesStateParam(productId, isFavoriteExpectedResult = false, price = retailPrice)
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            _removeResult.value = changeFavoritesCategoriesStateUseCase.execute(favoritesStateParam)
        }
    }

    /**
     * Sends the same removal as removeFromFavorite but publishes no result to removeResult.
     */
    override fun onFavoriteRefresh() {
        val favoritesStateParam = ChangeFavoritesStateParam(productId, isFavoriteExpectedResult = false, price = retailPrice)
        changeFavoritesCategoriesStateUseCase.changeFavoriteState(favoritesStateParam)
    }

    override fun updateFavorites() {
        // Monotonic clock: counts time spent asleep and ignores wall-clock changes.
        isNeedUpdateFavoriteState.timestamp = SystemClock.elapsedRealtimeNanos()
    }

    override fun onFavoriteClicked() {
        val favoritesStateParam = ChangeFavoritesStateParam(productId,
            isFavoriteExpectedResult = true,
            price = retailPrice
        )
        viewModelScope.launch {
            _addResult.value = changeFavoritesCategoriesStateUseCase.execute(favoritesStateParam)
        }
    }
}
