/*
 * Reports a refund request for an order, sending the order id as transaction_id under a fixed
 * name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Запрос возврата
 */
class FbAmOrderRefundRequestEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() =  "order_refund_request"

    /**
     * The order id is passed to toParam exactly as given.
     */
    override val params: List<Pair<String, String>> get() = "transaction_id".toParam(orderId)
}
