/*
 * Loads the order screen model from the view model's order identifiers and sends a payment-success
 * analytics event when a stored payment type exists and the model reports a payment in processing.
 */
package ru.cynetro.petrovich.orders.presentation.order

import app.order.navigation.OrderScreenModel
import ru.cynetro.petrovich.orders.domain.order.GetOrderScreenModelUseCase
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderPaymentSuccessEvent

suspend fun OrderViewModel.loadDataRequest(): OrderScreenModel {
    val model = orderScreenModelUseCase.execute(
        GetOrderScreenModelUseCase.Params(
            orderClue = orderClue,
            hash = orderHash,
            orderId = orderId,
            orderNumber = orderNumber
        )
    )
    // Copied to a local so the null check smart-casts even though the property is mutable.
    val paymentType = paymentType
    if (paymentType != null && model.paymentActions.isProcessingPayment) {
        analyticsManager.trackEvent(
            FbAmOrderPaymentSuccessEvent(
                orderId,
                paymentType,
            )
        )
        // Clearing the stored type makes later reloads skip the event, so it is sent once per
        // stored payment type.
        this.paymentType = null
    }
    return model
}
