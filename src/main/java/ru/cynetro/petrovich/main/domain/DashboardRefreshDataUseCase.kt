/*
 * Runs three refreshes at the same time: liked and disliked review ids, product states and
 * settings. Each refresh sits in its own helper that logs any Exception rather than throwing it.
 * So one failing refresh does not cancel the other two, and execute ends normally once all three
 * have finished.
 */
package ru.cynetro.petrovich.main.domain

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.ErrorLogger
import ru.cynetro.petrovich.catalog.domain.RefreshLikesAndDislikesReviewsIdsUseCase
import ru.cynetro.petrovich.catalog.domain.RefreshProductsStatesUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.settings.domain.GetSettingsUseCase
import validation3.NoParams

/**
 * Обновление данные на экране
 */
class DashboardRefreshDataUseCase(
    private val refreshLikesAndDislikesReviewsIdsUseCase: RefreshLikesAndDislikesReviewsIdsUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val refreshProductsStatesUseCase: RefreshProductsStatesUseCase
) : UseCaseUnary<NoParams, Unit>() {
    /**
     * coroutineScope returns only after every child started inside it completes, so the join and
     * awaits below mark the wait points rather than making the wait happen.
     */
    override suspend fun execute(params: NoParams) = coroutineScope {
        val refreshIds = async { refreshLikesAndDislikesReviewsIdsUseCase() }
        val refreshProducts = async { refreshProductsStates() }
        val refreshSettings = async { refreshSettingsIfNeed() }
        // Each helper catches Exception, so join and await both just wait here and return Unit.
        refreshSettings.join()
        refreshProducts.await()
        refreshIds.await()
    }

    private suspend fun refreshLikesAndDislikesReviewsIdsUseCase() {
        try {
            refreshLikesAndDislikesReviewsIdsUseCase.execute(NoParams)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    private suspend fun refreshProductsStates() {
        try {
            refreshProductsStatesUseCase.execute(NoParams)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    private suspend fun refreshSettingsIfNeed() {
        try {
            // The returned settings are discarded here; only the call itself matters.
            getSettingsUseCase.execute(NoParams)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }
}
