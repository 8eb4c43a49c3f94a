/*
 * Holds the state of the estimates list as LiveData: paged items, a refresh result and operation
 * results. Every reload goes through getEstimates, which stores its flags in public fields and
 * then starts a new paging flow from the use case into pagingData. Operation results arrive
 * through handleResult and are exposed on operationResult. handleOperationResult and
 * handleChangedType decide how much of the list changed, record this in changedType, and trigger
 * the reload.
 */
package ru.cynetro.petrovich.profile.presentation.estimates

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import app.estimate.create.CreateEstimateTitleDirections as InDestinations

import app.context2.ContextHolder

import app.viewholder.SingleLiveEvent

import operations.CartViewBase
import operations.EstimateOperationResult
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperation as EstimateOperationType
import kotlinx.coroutines.flow.Flow

import validation3.NoParams

import util.result.Result2

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

import app.usecases.EstimatesPagingUseCase

class EstimatesViewModel(
    val getPagedEstimatesUseCase: EstimatesPagingUseCase,
    private val inDestinations: InDestinations,
    val estimateHelper: ContextHolder
) : BaseViewModel(), CartViewBase {

    private val _pagingData = MutableLiveData<PagingData<ListedEstimate>>()
    val pagingData: MutableLiveData<PagingData<ListedEstimate>> = _pagingData

    val mutableRefreshResult = MutableLiveData<Result2<*>>()
    val refreshResult: MutableLiveData<Result2<*>> = mutableRefreshResult

    private val _operationResult = SingleLiveEvent<Result2<EstimateOperationResult>>()
    val operationResult: SingleLiveEvent<Result2<EstimateOperationResult>> = _operationResult

    /**
     * Both flags are overwritten with the arguments of each getEstimates call, so they describe
     * only the latest request.
     */
    var forceReload = false
    var resetPaging = true
    /**
     * This class only raises this value. Create, copy and remove set it to FULL, and later
     * single-item changes never lower it from FULL. Nothing here sets it back to NONE.
     */
    var changedType = EstimatesChangedType.NONE

    override fun handleResult(result: Result2<EstimateOperationResult>) {
        _operationResult.value = result
    }

    private fun getEstimates(
        resetPaging: Boolean = true,
        forceReload: Boolean = false
    ) {
        this.resetPaging = resetPaging
        this.forceReload = forceReload
        @Suppress("UNCHECKED_CAST")
        launchPagingData({ getPagedEstimatesUseCase.createPagingData(NoParams) as Flow<PagingData<ListedEstimate>> }, _pagingData)
    }

    /** The first load and the retry reset the paging; a swipe to refresh passes false. */
    fun refreshEstimates(resetPaging: Boolean = true) = getEstimates(resetPaging)

    /**
     * CREATE_COPY, REMOVE and CREATE mark a FULL change and force a reload. RENAME marks a
     * single-item change without forcing one. Every other operation is ignored. All branches keep
     * the default resetPaging of true.
     */
    fun handleOperationResult(estimateOperationResult: EstimateOperationResult) {
        when (estimateOperationResult.operation) {
            EstimateOperationType.CREATE_COPY -> {
                changedType = EstimatesChangedType.FULL
                getEstimates(forceReload = true)
            }
            EstimateOperationType.REMOVE -> {
                changedType = EstimatesChangedType.FULL
                getEstimates(forceReload = true)
            }
            EstimateOperationType.CREATE -> {
                changedType = EstimatesChangedType.FULL
                getEstimates(forceReload = true)
            }
            EstimateOperationType.RENAME -> {
                // A pending full reload is not downgraded to a single-item change
                if (changedType != EstimatesChangedType.FULL) {
                    changedType = EstimatesChangedType.ONLY_ONE
                }
                // Example: after a REMOVE followed by a RENAME, changedType stays FULL but this
                // reload is not forced.
                getEstimates(forceReload = false)
            }
            else -> Unit
        }
    }

    /**
     * Unlike a RENAME, an ONLY_ONE reported here still forces the reload, and NONE neither changes
     * state nor reloads.
     */
    fun handleChangedType(estimatesChangedType: EstimatesChangedType) {
        when (estimatesChangedType) {
            EstimatesChangedType.FULL -> {
                this.changedType = EstimatesChangedType.FULL
                getEstimates(forceReload = true)
            }
            EstimatesChangedType.ONLY_ONE -> {
                if (this.changedType != EstimatesChangedType.FULL) {
                    this.changedType = EstimatesChangedType.ONLY_ONE
                }
                getEstimates(forceReload = true)
            }
            EstimatesChangedType.NONE -> Unit
        }
    }
}
