package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import catalog.usecase.EstimatesPagingUseCase

class AddToEstimateViewModel(
    private val getPagedEstimatesUseCase: EstimatesPagingUseCase
) : BaseViewModel() {
    private val mutableEstimates = MutableLiveData<PagingData<ListedEstimate>>()
    val estimates: LiveData<PagingData<ListedEstimate>> = mutableEstimates

    private val mutableEvents = MutableLiveData<Result2<Unit>>()
    val events: LiveData<Result2<Unit>> = mutableEvents

    private var isLoading: Boolean = false

    private var needsRefresh = true

    /**
     * Resets both flags on every call, then publishes a fresh paging stream from the use case into
     * estimates.
     */
    fun getEstimates() {
        needsRefresh = true
        isLoading = false
        launchPagingData(mutableEstimates) { getPagedEstimatesUseCase() }
    }

}
