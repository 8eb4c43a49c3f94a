/*
 * Reports that an order was cancelled, under a fixed event name, with the order id sent as
 * transaction_id.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Отмена заказа
 */
class FbAmOrderCancelEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() =  "order_cancel"

    /**
     * The order id is passed to toParam exactly as given.
     */
    override val params: List<Pair<String, String>> get() = "transaction_id".toParam(orderId)
}
