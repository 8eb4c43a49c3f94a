/*
 * Changes whether the product identified by compareId is in the comparison list and reports the
 * outcome. addToCompare and removeFromCompare build a ChangeFavoritesStateParam with the expected
 * final state and run the use case in viewModelScope. Each returned CacheStatus is posted to a
 * one-shot live event. Separately, a shared flow forwards cache updates that pass the event filter
 * and carry compareId. compareId should be assigned before any of these are used.
 */
package ru.cynetro.petrovich.compare.presentation.change

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import navigation2.NavigationDestinations
import app.compare.CompareFavoritesEventFilter
import app.compare.CompareFavoritesStateUseCase
import favorites.param.ChangeFavoritesStateParam
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

/**
 * Делегат для вью-модели, который позволяет соответствующему экрану пользоваться
 * [CompareFavoritesStateUseCase] с возможностью получить
 * реактивный поток изменений состояния добавления товара в сравнение.
 * Позволяет добавить товар в сравнение и убрать его из него.
 */
class CompareChangeableViewModelDelegate(
    private val changeCompareStateUseCase: CompareFavoritesStateUseCase,
    private val isNeedUpdateCompareState: CompareFavoritesEventFilter,
    val compareCacheProvider: CompareCacheProvider,
) : BaseViewModel(), NavigationDestinations {
    private val mutableAddToCompareState = SingleLiveEvent<CacheStatus>()
    /**
     * Exposes the mutable instance itself rather than a read-only LiveData view.
     */
    val addToCompareState = mutableAddToCompareState

    private val mutableRemoveFromCompareState = SingleLiveEvent<CacheStatus>()
    val removeFromCompareState = mutableRemoveFromCompareState

    /**
     * Read when a request is built and on every flow emission, so a later assignment affects both
     * from then on.
     */
    var compareId = -1L

    /**
     * Started eagerly with no replay, so a collector sees only updates emitted after it
     * subscribes.
     */
    private val compareStateFlow = isNeedUpdateCompareState.cacheProvider.updatesFlow
        .filter { isNeedUpdateCompareState.matches(it) }
        .filter { it.code == compareId }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    fun addToCompare() {
        val param =
            ChangeFavoritesStateParam(
                code = compareId, isFavoriteExpectedResult = true
            )
        // The caller returns at once; the result arrives later through addToCompareState.
        viewModelScope.launch {
            val result = changeCompareStateUseCase.execute(param)
            mutableAddToCompareState.postValue(result)
        }
    }

    fun removeFromCompare() {
        val param =
            ChangeFavoritesStateParam(
                code = compareId,
                isFavoriteExpectedResult = false
            )

        // A launch in a cancelled scope never runs its body, so the change is applied directly
        // through changeFavoriteState instead.
        if (!viewModelScope.isActive) {
            changeCompareStateUseCase.changeFavoriteState(param)
        }
        viewModelScope.launch {
            val result = changeCompareStateUseCase.execute(param)
            mutableRemoveFromCompareState.postValue(result)
        }
    }

    /**
     * Запоминает текущее время как момент последнего обновления состояния сравнения.
     */
    override fun dismiss() {
        // elapsedRealtimeNanos is monotonic and keeps counting during sleep, so this value is only
        // comparable with other readings of the same clock.
        isNeedUpdateCompareState.timestamp = SystemClock.elapsedRealtimeNanos()
    }

    /** Поток изменений кэша сравнения для товара с [compareId]. */
    override fun getDestination() = compareStateFlow
}
