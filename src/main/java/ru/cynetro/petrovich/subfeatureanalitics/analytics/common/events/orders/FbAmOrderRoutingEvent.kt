package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Отслеживание маршрута
 */
class FbAmOrderRoutingEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override fun getEventName(): String =  "order_routing"

    /**
     * Declared with Any? values, but the only value sent is the non-null order id string.
     */
    override fun getParams(): List<Pair<String, Any?>> = "transaction_id".toParam(orderId)
}
