package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Копирование номера заказа
 */
class FbAmOrderNumberCopyEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override fun getEventName(): String = "order_number_copy"

    /**
     * The copied order is identified only by its id under the transaction_id key.
     */
    override fun getParams(): List<Pair<String, String>> = "transaction_id".toParam(orderId)
}
