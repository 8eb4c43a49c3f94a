/*
 * Reports that a user tracked an order's route, sending the order id as transaction_id.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Отслеживание маршрута
 */
class FbAmOrderRoutingEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() =  "order_routing"

    /**
     * The pairs are declared as Any?, though the value here is always the non-null order id
     * string.
     */
    override val params: List<Pair<String, Any?>> get() = "transaction_id".toParam(orderId)
}
