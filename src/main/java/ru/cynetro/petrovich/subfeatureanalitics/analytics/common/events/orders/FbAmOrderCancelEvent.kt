package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Отмена заказа
 */
class FbAmOrderCancelEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override fun getEventName(): String =  "order_cancel"

    /**
     * The order id goes under transaction_id, the key the other per-order events here use too.
     */
    override fun getParams(): List<Pair<String, String>> = "transaction_id".toParam(orderId)
}
