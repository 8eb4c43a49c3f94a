/*
 * Sends a refund request with the given reason, tracks a refund analytics event, then reloads the
 * order data.
 */
package ru.cynetro.petrovich.orders.presentation.order

import ru.cynetro.petrovich.orders.domain.order.RefundOrderUseCase
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderRefundRequestEvent

suspend fun OrderViewModel.refundRequest(reason: String) {
    refundOrderUseCase.execute(
        RefundOrderUseCase.Params(
            orderClue, reason
        )
    )
    // Runs only after execute returns, so if it throws, neither the event nor the reload happens.
    analyticsManager.trackEvent(FbAmOrderRefundRequestEvent(orderId))
    loadData()
}
