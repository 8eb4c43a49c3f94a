/*
 * Waits for points-update values to settle, then cancels any running points job and reports that
 * the cart changed.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot

internal class InitSpendingPointsChangeFlow(private val model: BaseCartViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = model.pointsUpdateFlow.filterNot { it == (-1L) }
        .debounce(500)
        .collectLatest {
            // A -1 never reaches here, and neither does a value replaced within 500 ms.
            model.pointsJob?.cancel()
            model.notifyCartChanged()
        }
}
