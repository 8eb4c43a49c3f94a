/*
 * Returns the cancel-reasons use case's result; that use case takes no parameters.
 */
package ru.cynetro.petrovich.orders.presentation.order

import validation3.NoParams

suspend fun OrderViewModel.onCancelOrderClickRequest() =
    cancelOrderReasonsUseCase.execute(NoParams)
