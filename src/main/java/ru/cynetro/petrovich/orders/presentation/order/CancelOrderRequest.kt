/*
 * Cancels the current order through the cancel use case, sending orderClue with both other request
 * fields null.
 */
package ru.cynetro.petrovich.orders.presentation.order

import ru.cynetro.petrovich.orders.domain.order.CancelOrderUseCase

suspend fun OrderViewModel.cancelOrderRequest() {
    cancelOrderUseCase.execute(
        CancelOrderUseCase.CancelRequest(orderClue, null, null)
    )
}
