/*
 * Runs create, rename, copy and remove actions on estimates through injected use cases and reports
 * each outcome on one shared event stream. Every action passes resultEvents and true to
 * launchLoadData with a block that ends in an EstimateOperationResult, which matches the payload
 * type of the stream's Result2. Each result pairs the operation kind with the simplified estimate.
 * Only create also sends an analytics event.
 */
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
import domain.estimates.UpdateEstimateTitleUseCase
import domain.estimates.CreateEstimateUseCase
import app.usecases.DeleteEstimateUseCase
import domain.estimates.RenameEstimateUseCase

class EstimateOperationsViewModel(
    private val createEstimateUseCase: CreateEstimateUseCase,
    private val changeEstimateUseCase: RenameEstimateUseCase,
    private val copyEstimateUseCase: UpdateEstimateTitleUseCase,
    private val removeEstimateUseCase: DeleteEstimateUseCase,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    /**
     * All four operations share this stream, so observers tell results apart by the
     * EstimateOperation inside each result.
     */
    val resultEvents = SingleLiveEvent<Result2<EstimateOperationResult>>()
    /**
     * This points at the same object as resultEvents, not a copy, so both names deliver the same
     * events.
     */
    val results: SingleLiveEvent<Result2<EstimateOperationResult>> = resultEvents

    fun copy(id: Long, title: String) {
        launchLoadData(resultEvents, true) {
            // The estimate is copied under the new title; the copy is the result.
            EstimateOperationResult(EstimateOperation.CREATE_COPY, copyEstimateUseCase.execute(UpdateEstimateTitleUseCase.Params(id, title)).toSimple())
        }
    }

    fun create(
        title: String,
        products: List<ProductIdWithQty>,
        createEstimateOrigin: CreateEstimateOrigin,
        screenName: FbAmAnalyticScreenName
    ) {
        launchLoadData(resultEvents, true) {
            // Analytics is tracked only after the use case returns, so a creation that throws
            // leaves the block before any event is logged.
            createEstimateUseCase.execute(CreateEstimateUseCase.Params(title, products, createEstimateOrigin)).let { estimate ->
                analyticsManager.trackEvent(
                    FbAmEstimateCreateEvent(
                        screenName = screenName,
                        estimateId = estimate.id
                    )
                )
                // This is the block's value, the estimate converted to the simple form every
                // operation reports.
                EstimateOperationResult(EstimateOperation.CREATE, estimate.toSimple())
            }
        }
    }

    /**
     * Takes the whole ListedEstimate rather than an id because the result reports the estimate
     * itself after deletion.
     */
    fun remove(estimate: ListedEstimate) {
        launchLoadData(resultEvents, true) {
            // Only the id goes to the use case, and its return value is not used.
            removeEstimateUseCase.execute(DeleteEstimateUseCase.Params(estimate.id))
            // This is reached only if the deletion did not throw, and it is built from the
            // caller's object.
            EstimateOperationResult(EstimateOperation.REMOVE, estimate.toSimple())
        }
    }

    fun rename(id: Long, title: String) {
        launchLoadData(resultEvents, true) {
            // The reported estimate comes from the use case's return value, not from the id and
            // title arguments.
            EstimateOperationResult(EstimateOperation.RENAME, changeEstimateUseCase.execute(RenameEstimateUseCase.Params(id, title)).toSimple())
        }
    }
}
