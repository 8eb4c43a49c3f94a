/*
 * Rewrites the cart from the current estimate by id, reloads the cart, and returns the rewrite
 * status.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import responses.ApiStatusResponse
import validation3.NoParams

internal suspend fun EstimateViewModel.runEstimateCartRewrite(): ApiStatusResponse {
    val estimate = estimate
    val result = estimateCartRewriteUseCase(estimate.id)
    // Runs only after the rewrite returns, and its own result is discarded.
    getCartUseCase.execute(NoParams)
    return result
}
