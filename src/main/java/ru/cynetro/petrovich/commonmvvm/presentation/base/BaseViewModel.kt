/*
 * Base view model that turns loading work into live data values the screen observes. Results are
 * Result2 values: Partial while loading, then Success or Failure. A SingleLiveEvent carries
 * navigation commands. Work runs in viewModelScope, so it is cancelled when the view model is
 * cleared. Results are written with direct value assignment from that scope's coroutines.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import util.result.Result2
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import app.viewholder.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {

    private val _navigationEvents = SingleLiveEvent<NavigationCommand>()
    val navigation: SingleLiveEvent<NavigationCommand> = _navigationEvents

    /**
     * Uses postValue, so unlike navigateBack it can be called off the main thread and is delivered
     * later.
     */
    fun navigate(navigationCommand: NavigationCommand) {
        _navigationEvents.postValue(navigationCommand)
    }

    fun navigateBack(destinationId: Int? = null, inclusive: Boolean? = null) {
        _navigationEvents.value = NavigationCommand.BackCommand(destinationId, inclusive)
    }

    /** What a screen reports of its user's doings. */
    sealed class Event {
        /** An action, by its name. */
        data class Action(val name: String) : Event()
    }

    companion object {
        /** Mirrors the paging refresh state into the result live data. */
        fun MutableLiveData<Result2<*>>.applyLoadState(
            loadState: CombinedLoadStates,
            hasMore: Boolean
        ) {
            // Reads only the source refresh state. Example: Success(data), then Loading, gives
            // Partial(hasMore). Then NotLoading gives Success(Unit), so the earlier data is
            // replaced.
            when (val refresh = loadState.source.refresh) {
                is LoadState.NotLoading -> {
                    // An existing Success is kept, so repeated NotLoading states do not overwrite
                    // its data.
                    if (value !is Result2.Success<*>) {
                        value = Result2.success(Unit)
                    }
                }
                is LoadState.Loading -> {
                    // Only the first Loading writes Partial, which avoids re-emitting it for each
                    // Loading update.
                    if (value !is Result2.Partial) {
                        value = Result2.partial<Any>(hasMore = hasMore)
                    }
                }
                is LoadState.Error -> {
                    value = Result2.failure<Any>(refresh.error)
                }
            }
        }
    }

    /**
     * Writes Partial first, then one Success for every item the flow emits. An exception ends the
     * collection with Failure.
     */
    fun <Data> MutableLiveData<Result2<*>>.launchLoadData(block: Flow<Data>) {
        viewModelScope.launch {
            value = Result2.partial<Any>(hasMore = false)
            try {
                block.collect { value = Result2.success(it) }
            } catch (e: Exception) {
                value = Result2.failure<Any>(e)
            }
        }
    }

    /**
     * When showLoading is false, the previous value stays visible until the block returns.
     */
    fun <Data> MutableLiveData<Result2<*>>.launchLoadData(
        showLoading: Boolean = false,
        block: suspend () -> Data
    ): Job = viewModelScope.launch {
        if (showLoading) {
            value = Result2.partial<Any>(hasMore = false)
        }
        value = try {
            Result2.success(block())
        } catch (e: Exception) {
            Result2.failure(e)
        }
    }

    /**
     * cachedIn keeps the paging data in viewModelScope so new observers reuse it. collectLatest
     * drops work on an older PagingData once a newer one arrives.
     */
    fun <Data : Any> MutableLiveData<Result2<*>>.launchPagingData(
        block: () -> Flow<PagingData<Data>>
    ): Job = viewModelScope.launch {
        block().cachedIn(viewModelScope).collectLatest { value = Result2.success(it) }
    }


    // Its own JVM name: it would otherwise clash with the MutableLiveData extension above.
    @JvmName("launchLoadDataInto")
    fun <T> launchLoadData(liveData: MutableLiveData<Result2<T>>, showLoading: Boolean, block: suspend () -> T): Job =
        viewModelScope.launch {
            loadData(showLoading, block)
                    .collect {
                        liveData.value = it
                    }
        }

    /**
     * Emits Partial, then exactly one Success or Failure. Cancellation is rethrown so it stops the
     * flow instead of being reported. Any other Throwable, errors included, becomes Failure.
     */
    private fun <T> loadData(showLoading: Boolean, block: suspend () -> T): Flow<Result2<T>> =
            flow<Result2<T>> {
                emit(Result2.factory.partial(showLoading = showLoading))
                val result: Result2<T> = try {
                    Result2.factory.success(block())
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    Result2.factory.failure(t)
                }
                emit(result)
            }

    /**
     * Returns no Job, so the collection ends only with the flow or with viewModelScope.
     */
    protected fun <T> launchLoadData(flow: Flow<Result2<T>>, liveData: MutableLiveData<Result2<T>>, showLoading: Boolean) {
        viewModelScope.launch {
            flow
                    .collect {
                        // Partial results are re-emitted with the caller's loading flag
                        liveData.value = when (it) {
                            is Result2.Failure -> it
                            is Result2.Success -> it
                            is Result2.Partial -> Result2.factory.partial(showLoading = showLoading)
                        }
                    }
        }
    }

    /**
     * Always passes false, so every Partial from the flow reaches the live data as Partial with
     * showLoading false.
     */
    fun <T> launchLoadDataInScope(liveData: MutableLiveData<Result2<T>>, flow: Flow<Result2<T>>) =
        launchLoadData(flow, liveData, false)

    /**
     * Unlike the extension above, this writes raw PagingData without wrapping it in Result2.
     */
    protected fun <T : Any> launchPagingData(pagingFactory: () -> Flow<PagingData<T>>, liveData: MutableLiveData<PagingData<T>>): Job {
        return viewModelScope.launch {
            pagingFactory()
                .cachedIn(viewModelScope)
                .collectLatest { liveData.value = it }
        }
    }
}
