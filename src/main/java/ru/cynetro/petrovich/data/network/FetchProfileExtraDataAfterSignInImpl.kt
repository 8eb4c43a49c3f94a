/*
 * Reloads liked and disliked review ids and then product states after sign-in, logging any failure
 * at debug level instead of passing it to the caller.
 */
package ru.cynetro.petrovich.data.network

import logging.ErrorLogger
import validation3.NoParams
import ru.cynetro.petrovich.catalog.domain.RefreshLikesAndDislikesReviewsIdsUseCase
import ru.cynetro.petrovich.catalog.domain.RefreshProductsStatesUseCase
import app.usecases.Refreshable

class FetchProfileExtraDataAfterSignInImpl(
    private val refreshLikesAndDislikesReviewsIdsUseCase: RefreshLikesAndDislikesReviewsIdsUseCase,
    private val refreshProductsStatesUseCase: RefreshProductsStatesUseCase,
) : Refreshable {
    override suspend fun refresh() {
        // The calls run in sequence, so if the first one throws, the second is skipped.
        try {
            refreshLikesAndDislikesReviewsIdsUseCase.execute(NoParams)
            refreshProductsStatesUseCase.execute(NoParams)
        } catch (e: Exception) {
            ErrorLogger.debug(e)
        }
    }
}
