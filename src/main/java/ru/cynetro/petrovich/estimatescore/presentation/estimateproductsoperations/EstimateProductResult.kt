/*
 * Pairs one estimate product item with the state of an operation on it. Success and loading keep
 * an optional Estimate, while failure drops it and keeps a mapped error instead.
 */
package ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations

import app.network.error.BaseError
import app.network.error.ErrorMapper.toAppError
import app.estimate.model.Estimate

sealed class EstimateProductResult(
    val item: ItemEstimateProductInfo,
    val status: Estimate?
) {
    class Success(
        item: ItemEstimateProductInfo,
        status: Estimate?
    ) : EstimateProductResult(item, status)

    class Failure(
        item: ItemEstimateProductInfo,
        throwable: Throwable
    ) : EstimateProductResult(item, null) {
        /**
         * Mapped once, when the Failure is built; the throwable itself is not stored.
         */
        val error: BaseError = throwable.toAppError()
    }

    class Loading(
        item: ItemEstimateProductInfo,
        status: Estimate?
    ) : EstimateProductResult(item, status)
}
