/*
 * Reports that an order number was copied, sending the order id as transaction_id under a fixed
 * name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Копирование номера заказа
 */
class FbAmOrderNumberCopyEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "order_number_copy"

    /**
     * The key matches the one used by the other order events, so reports can be tied to the same
     * order.
     */
    override val params: List<Pair<String, String>> get() = "transaction_id".toParam(orderId)
}
