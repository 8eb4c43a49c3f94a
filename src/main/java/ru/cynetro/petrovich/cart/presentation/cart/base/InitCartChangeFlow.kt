/*
 * Starts a cart load for each new cart-change value and cancels the previous points job first;
 * collectLatest also abandons an unfinished handler when a newer value arrives.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

internal suspend fun BaseCartViewModel.initCartChangeFlow() = cartChangeFlow
    .filter { it != -1L }
    .collectLatest { value ->
        pointsJob?.cancel()
        // A value not above timerStartFlow.value is skipped, e.g. 5 when it holds 5.
        if (value <= timerStartFlow.value) {
            return@collectLatest
        }

        // не загружаем корзину, пока есть продукты для удаления
        if (productsToRemove.isNotEmpty()) {
            return@collectLatest
        }

        pointsJob = launchLoadData(screenModelState, screenModelDirty, block = LoadCart(this)::invoke)
    }
