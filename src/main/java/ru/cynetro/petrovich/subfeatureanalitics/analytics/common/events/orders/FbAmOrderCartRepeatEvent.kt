/*
 * Reports that an order's cart was repeated, sending the order id as transaction_id under the name
 * below.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Повторение корзины заказа
 */
class FbAmOrderCartRepeatEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "order_card_repeat"

    /**
     * Uses the same transaction_id key as the other order events in this package.
     */
    override val params: List<Pair<String, String>> get() = "transaction_id".toParam(orderId)
}
