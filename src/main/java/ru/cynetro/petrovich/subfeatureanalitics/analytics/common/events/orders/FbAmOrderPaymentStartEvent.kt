/*
 * Reports the start of payment for an order. The params pair the order id with the name of the
 * chosen payment type, in a new list on each read.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmPaymentType

/**
 * Начало оплаты
 */
class FbAmOrderPaymentStartEvent(
    private val orderId: String,
    private val paymentType: FbAmPaymentType
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "payment_start"

    /**
     * For example, order id "42" with a type whose paymentTypeName is "card" gives [transaction_id
     * to "42", payment_type to "card"].
     */
    override val params: List<Pair<String, String>> get() = arrayListOf(
        "transaction_id" to orderId,
        "payment_type" to paymentType.paymentTypeName
    )
}
