/*
 * Turns debounced timer-start values from the view model into selection-change handling.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot

internal class InitSelectionChangeFlow(private val model: BaseCartViewModel) {

    /**
     * A -1 is dropped, a value passes only after 500 ms without a newer one, and collectLatest
     * cancels an unfinished handler.
     */
    suspend operator fun invoke(scope: CoroutineScope) = model.timerStartFlow.filterNot { it == -1L }
        .debounce(500)
        .collectLatest(handleSelectionChange(model))
}
