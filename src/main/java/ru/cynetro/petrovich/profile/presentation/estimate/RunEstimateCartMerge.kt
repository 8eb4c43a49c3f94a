/*
 * Merges the current estimate into the cart by id, reloads the cart, and returns the merge status.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import responses.ApiStatusResponse
import validation3.NoParams

internal suspend fun EstimateViewModel.runEstimateCartMerge(): ApiStatusResponse {
    val estimate = estimate
    val result = estimateCartMergeUseCase(estimate.id)
    // Runs only after the merge returns, and its own result is discarded.
    getCartUseCase.execute(NoParams)
    return result
}
