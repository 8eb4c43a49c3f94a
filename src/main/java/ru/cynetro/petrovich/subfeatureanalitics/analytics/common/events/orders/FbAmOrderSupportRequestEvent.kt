/*
 * Reports a support request that may or may not concern an order. The contact method is always
 * sent; the order id is sent only when it is present.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmOrderSupportRequestMethod

/**
 * Обращение в поддержку
 */
class FbAmOrderSupportRequestEvent(
    private val orderId: String?,
    private val method: FbAmOrderSupportRequestMethod
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() =  "order_support_request"

    /**
     * A new mutable list starts with the method entry, and transaction_id is appended only for a
     * non-null orderId. For example, null gives one pair, while "42" gives method, then
     * transaction_id to "42".
     */
    override val params: List<Pair<String, Any?>> get() =
        mutableListOf<Pair<String, Any?>>("method" to method.analyticParams).apply {
            orderId?.let {
                add("transaction_id" to orderId)
            }
        }
}
