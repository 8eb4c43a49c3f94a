package ru.cynetro.petrovich.commonmvvm.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import util.result.Result2

abstract class BaseViewModel : ViewModel() {

    private val _navigationEvents = SingleLiveEvent<NavigationCommand>()
    val navigation: SingleLiveEvent<NavigationCommand> = _navigationEvents

    fun navigate(navigationCommand: NavigationCommand) {
        // postValue makes this safe to call from a background thread. Commands posted before the
        // main thread runs can collapse into the last one.
        _navigationEvents.postValue(navigationCommand)
    }

    fun navigateBack(destinationId: Int? = null, inclusive: Boolean? = null) {
        // Sets the value directly, so this must run on the main thread. Unlike navigate, the
        // command is delivered at once.
        _navigationEvents.value = NavigationCommand.BackCommand(destinationId, inclusive)
    }

    companion object {
        /** Mirrors the paging refresh state into the result live data. */
        fun MutableLiveData<Result2<*>>.applyLoadState(
            loadState: CombinedLoadStates,
            hasMore: Boolean
        ) {
            when (val refresh = loadState.source.refresh) {
                is LoadState.NotLoading -> {
                    // A Success that is already present is kept, so loaded data is not replaced by
                    // a bare Unit.
                    if (value !is Result2.Success<*>) {
                        value = Result2.success(Unit)
                    }
                }
                is LoadState.Loading -> {
                    // Repeated Loading states leave an existing Partial untouched.
                    if (value !is Result2.Partial) {
                        value = Result2.partial(hasMore = hasMore)
                    }
                }
                is LoadState.Error -> {
                    value = Result2.failure(refresh.error)
                }
            }
        }
    }

    fun <Data> MutableLiveData<Result2<*>>.launchLoadData(block: Flow<Data>) {
        viewModelScope.launch {
            value = Result2.partial(hasMore = false)
            try {
                // Each emission replaces the value. A later exception turns a shown Success into a
                // failure.
                block.collect { value = Result2.success(it) }
            } catch (e: Exception) {
                value = Result2.failure(e)
            }
        }
    }

    fun <Data> MutableLiveData<Result2<*>>.launchLoadData(
        showLoading: Boolean = false,
        block: suspend () -> Data
    ): Job = viewModelScope.launch {
        // With showLoading false, the previous value stays visible until the block finishes.
        if (showLoading) {
            value = Result2.partial(hasMore = false)
        }
        value = try {
            Result2.success(block())
        } catch (e: Exception) {
            Result2.failure(e)
        }
    }

    fun <Data : Any> MutableLiveData<Result2<*>>.launchPagingData(
        block: () -> Flow<PagingData<Data>>
    ): Job = viewModelScope.launch {
        // cachedIn keeps loaded pages in the view model scope. collectLatest drops work on an
        // older PagingData when a newer one arrives.
        block().cachedIn(viewModelScope).collectLatest { value = Result2.success(it) }
    }

}
