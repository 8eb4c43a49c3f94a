package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Запрос возврата
 */
class FbAmOrderRefundRequestEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override fun getEventName(): String =  "order_refund_request"

    /**
     * The refund request is tied to its order only through the transaction_id parameter.
     */
    override fun getParams(): List<Pair<String, String>> = "transaction_id".toParam(orderId)
}
