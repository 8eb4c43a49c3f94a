package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Повторение корзины заказа
 */
class FbAmOrderCartRepeatEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override fun getEventName(): String = "order_card_repeat"

    /**
     * Only the order id is sent; the event name alone tells repeat apart from share.
     */
    override fun getParams(): List<Pair<String, String>> = "transaction_id".toParam(orderId)
}
