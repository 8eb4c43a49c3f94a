/*
 * Reports that an order's cart was shared, sending only the order id as transaction_id.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import utils.toParam
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Поделиться корзиной
 */
class FbAmOrderCartShareEvent(private val orderId: String) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "order_card_share"

    /**
     * Recomputed from the stored order id on each access.
     */
    override val params: List<Pair<String, String>> get() = "transaction_id".toParam(orderId)
}
