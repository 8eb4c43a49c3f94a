/*
 * Fetches an estimate after clearing its stored copy, publishes it to estimateCache, and returns
 * it.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import app.estimate.model.Estimate

internal suspend fun EstimateViewModel.loadEstimate(estimateId: Long): Estimate {
    // Runs before the fetch, so the fetch follows the clear.
    getEstimateUseCase.clearStorage(estimateId)

    val estimate =
        getEstimateUseCase(estimateId)
    estimateCache.value = estimate
    return estimate
}
