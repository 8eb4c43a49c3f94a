/*
 * Exposes a paged list of estimates to the UI as LiveData. refreshEstimates resets the
 * needsRefresh and isLoading flags, then hands a paging Flow to the base class's launchPagingData
 * with mutableEstimates as its target.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import catalog.usecase.EstimatesPagingUseCase

class AddToEstimateViewModel(
    val getPagedEstimatesUseCase: EstimatesPagingUseCase
) : BaseViewModel() {
    private val mutableEstimates = MutableLiveData<PagingData<ListedEstimate>>()
    /**
     * Read-only view of mutableEstimates, so observers cannot post pages themselves.
     */
    val estimates: LiveData<PagingData<ListedEstimate>> = mutableEstimates

    val mutableEvents = MutableLiveData<Result2<*>>()
    val events: LiveData<Result2<*>> = mutableEvents

    var isLoading: Boolean = false

    var needsRefresh = true

    fun refreshEstimates() {
        needsRefresh = true
        isLoading = false
        // The cast is not checked at runtime because of type erasure, so the lambda must yield
        // PagingData of ListedEstimate.
        @Suppress("UNCHECKED_CAST")
        launchPagingData({ GetEstimatesLambda(this)() as Flow<PagingData<ListedEstimate>> }, mutableEstimates)
    }

}
