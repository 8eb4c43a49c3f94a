package ru.cynetro.petrovich.estimatescore.presentation.estimateoperations

import app.viewholder.SingleLiveEvent
import app.estimate.model.ProductIdWithQty
import operations.EstimateOperationResult
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate.FbAmEstimateCreateEvent
import usecases.CopyEstimateUseCase
import domain.estimates.CreateEstimateUseCase
import usecases.RemoveEstimateUseCase
import domain.estimates.RenameEstimateUseCase

class EstimateOperationsViewModel(
    private val createEstimateUseCase: CreateEstimateUseCase,
    private val changeEstimateUseCase: RenameEstimateUseCase,
    private val copyEstimateUseCase: CopyEstimateUseCase,
    private val removeEstimateUseCase: RemoveEstimateUseCase,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * All four operations post to this one event. The EstimateOperation in the result tells which
     * one finished.
     */
    val resultEvents = SingleLiveEvent<Result2<EstimateOperationResult>>()
    /**
     * Same instance as resultEvents, not a copy.
     */
    val results: SingleLiveEvent<Result2<EstimateOperationResult>> = resultEvents

    fun copy(id: Long, title: String) {
        launchLoadData(resultEvents, true) {
            // The use case takes the title first and the id second, the reverse of this method's
            // parameters.
            EstimateOperationResult(EstimateOperation.CREATE_COPY, copyEstimateUseCase(title, id).toSimple())
        }
    }

    fun create(
        title: String,
        products: List<ProductIdWithQty>,
        createEstimateOrigin: CreateEstimateOrigin,
        screenName: FbAmAnalyticScreenName
    ) {
        launchLoadData(resultEvents, true) {
            // The create event is tracked only after the use case returns, using the new
            // estimate's id. A failed creation tracks nothing.
            createEstimateUseCase(title, products, createEstimateOrigin).let { estimate ->
                analyticsManager.trackEvent(
                    FbAmEstimateCreateEvent(
                        screenName = screenName,
                        estimateId = estimate.id
                    )
                )
                EstimateOperationResult(EstimateOperation.CREATE, estimate.toSimple())
            }
        }
    }

    fun remove(estimate: ListedEstimate) {
        launchLoadData(resultEvents, true) {
            removeEstimateUseCase(estimate.id)
            // Built from the passed-in estimate because the removal call's return value is not
            // used. It is posted only if the removal completes.
            EstimateOperationResult(EstimateOperation.REMOVE, estimate.toSimple())
        }
    }

    fun rename(id: Long, title: String) {
        launchLoadData(resultEvents, true) {
            EstimateOperationResult(EstimateOperation.RENAME, changeEstimateUseCase(title, id).toSimple())
        }
    }
}
