/*
 * Base view model for a paged favourites list. Subclasses push paging data and load states into
 * LiveData. Like clicks go through likeFlow, which marks the item pending and requests a refresh,
 * then applies removeFromFavorite through handleNotFirst, then publishes a remove event. Each
 * removal is tagged with this model's hashCode, so needUpdateFavoritesFlow drops the model's own
 * changes. A failed removal unmarks the item and posts itemRemoved. Subclasses supply the use
 * case, the repositories and the cache provider.
 */
package ru.cynetro.petrovich.fav.presentation.content.base

import app.viewholder.SingleLiveEvent
import favorites.FavoritesCacheChangeObserver
import favorites.param.ChangeFavoritesStateParam
import favorites3.FavoriteRemoveItem
import favorites3.FavoriteRemoveItemFailure
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonui.extensions.handleNotFirst
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase
import util.result.Result2

abstract class FavoritesContentBaseViewModel<T : Any> : BaseViewModel() {

    private var updateNeeded: Boolean = true
    /**
     * Item codes whose removal is in progress. A code is added on each like click and dropped when
     * that removal fails, and setUpdateNeeded clears the whole set. It is a concurrent set, so it
     * can be changed from more than one thread.
     */
    val pendingItemIds: MutableSet<Long> = ConcurrentHashMap.newKeySet<Long>()

    protected val mutableMessage = MutableLiveData<Result2<*>>()
    val screenState: LiveData<Result2<*>> = mutableMessage

    /** The list's first page: loading, loaded or failed, for the state flipper. */
    fun bindPagingState(states: CombinedLoadStates) = mutableMessage.applyLoadState(states, false)

    /** Favourites changed successfully on other screens since this page was last started. */
    fun needUpdateFavoritesFlow(): Flow<CacheStatus> =
        TagFilteredFlow(cacheProvider.updatesFlow.filter(favoritesRepository::matches), this)

    protected val mutablePagingData = MutableLiveData<PagingData<T>>()
    val pagingData: LiveData<PagingData<T>> = mutablePagingData

    /**
     * It has no replay, so an item emitted while no collector is active is lost.
     */
    private val likeFlow = MutableSharedFlow<FavoriteRemoveItem>()

    protected val mutableRemoveEvents = SingleLiveEvent<FavoriteRemoveItem>()
    val removeEvents: LiveData<FavoriteRemoveItem> = mutableRemoveEvents

    protected val mutableRefreshEvents = SingleLiveEvent<Unit>()
    val refreshEvents: SingleLiveEvent<Unit> = mutableRefreshEvents

    protected val mutableItemRemoved = SingleLiveEvent<FavoriteRemoveItemFailure>()
    val itemRemoved: SingleLiveEvent<FavoriteRemoveItemFailure> = mutableItemRemoved

    open fun resetState() {
        setUpdateNeeded(true)
    }

    open fun setUpdateNeeded(isUpdateNeeded: Boolean) {
        // Each call empties the pending set, whatever flag value is passed.
        pendingItemIds.clear()
        updateNeeded = isUpdateNeeded
    }

    /**
     * This block must stay below likeFlow and the event fields. Kotlin runs property initializers
     * and init blocks in source order, so an earlier init would see those fields before they are
     * set.
     */
    init {
        likeFlow.onEach {
            pendingItemIds.add(it.itemCode)
            mutableRefreshEvents.value = Unit
        }.handleNotFirst {
            removeFromFavorite(it)
        }.onEach {
            mutableRemoveEvents.value = it
        }.launchIn(viewModelScope)
    }

    fun onLikeClick(itemCode: Long, position: Int) {
        // emit suspends, so it runs in its own coroutine and the click handler returns at once.
        viewModelScope.launch {
            likeFlow.emit(
                FavoriteRemoveItem(
                    itemCode = itemCode,
                    position = position
                )
            )
        }
    }

    fun removeFromFavorite(item: FavoriteRemoveItem) {
        val itemCode = item.itemCode
        val position = item.position
        // The tag is this instance's hashCode as text, the same value TagFilteredFlow compares
        // against, so this change is not reported back as an outside update.
        val param = ChangeFavoritesStateParam(itemCode, false, tag = hashCode().toString())
        // On this path no result is read, so a failure neither unmarks the item nor posts
        // itemRemoved.
        if (!viewModelScope.isActive) {
            // The scope is already cancelled, so the change is passed on without waiting for its result
            changeFavoritesStateUseCase.changeFavoriteState(param)
        } else {
            viewModelScope.launch {
                val result = changeFavoritesStateUseCase.execute(param)
                // Only failures are handled here. On success the item code stays pending until
                // setUpdateNeeded clears the set.
                if (result is CacheStatus.Failure) {
                    val error = result.error
                    pendingItemIds.remove(itemCode)
                    mutableItemRemoved.value =
                        FavoriteRemoveItemFailure(itemCode = itemCode, position, error = error)
                }
            }
        }
    }

    abstract val changeFavoritesStateUseCase: ChangeFavoritesStateUseCase

    abstract val connectivityRepository: ConnectivityRepository

    abstract val favoritesRepository: FavoritesCacheChangeObserver

    abstract val cacheProvider: FavoritesCacheProvider
}
