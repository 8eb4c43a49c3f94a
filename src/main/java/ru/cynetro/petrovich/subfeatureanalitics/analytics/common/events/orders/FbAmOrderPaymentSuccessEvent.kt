/*
 * Reports a successful payment. It sends the same two params, in the same order, as the
 * payment-start event.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmPaymentType

/**
 * Успешная оплата
 */
class FbAmOrderPaymentSuccessEvent(
    private val orderId: String,
    private val paymentType: FbAmPaymentType
) : BaseFireBaseAndAppMetricaEvent() {
    /**
     * This name is the only thing that separates it from the payment-start event.
     */
    override val eventName: String get() = "payment_success"

    override val params: List<Pair<String, String>> get() = arrayListOf(
        "transaction_id" to orderId,
        "payment_type" to paymentType.paymentTypeName
    )
}
