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

abstract class BaseViewModel : ViewModel() {

    protected fun <T> launchLoadData(liveData: MutableLiveData<Result2<T>>, showLoading: Boolean, block: suspend () -> T) {
        // viewModelScope runs on the main thread, so assigning value directly is allowed; earlier
        // launches are not cancelled and their results may interleave.
        viewModelScope.launch {
            loadData(showLoading, block)
                    .collect {
                        liveData.value = it
                    }
        }
    }

    private fun <T> loadData(showLoading: Boolean, block: suspend () -> T): Flow<Result2<T>> =
            flow<Result2<T>> {
                // The loading state is emitted before block runs, and any throwable from block
                // becomes a Failure instead of ending the coroutine.
                try {
                    emit(Result2.factory.partial(showLoading = showLoading))
                    emit(Result2.factory.success(block()))
                } catch (t: Throwable) {
                    emit(Result2.factory.failure(t))
                }
            }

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

    protected fun <T : Any> launchPagingData(pagingFactory: () -> Flow<PagingData<T>>, liveData: MutableLiveData<PagingData<T>>) {
        // cachedIn keeps loaded pages in viewModelScope so new collectors reuse them instead of
        // reloading.
        viewModelScope.launch {
            pagingFactory()
                .cachedIn(viewModelScope)
                .collectLatest { liveData.value = it }
        }
    }
}
