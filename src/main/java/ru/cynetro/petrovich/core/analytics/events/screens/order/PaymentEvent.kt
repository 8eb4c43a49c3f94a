package ru.cynetro.petrovich.core.analytics.events.screens.order

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The order's card: a payment was made, by which system, for which order and sum. */
class PaymentEvent(
    private val paymentSystem: String,
    private val orderTotal: Long,
    private val orderId: String,
    private val orderPrice: Float
) : CartEvent() {
    override val eventName: String
        get() = "order_payment"
    override val params: List<Pair<String, Any?>>
        get() = listOf(
            "payment_system" to paymentSystem,
            "order_total" to orderTotal,
            "order_id" to orderId,
            "order_price" to orderPrice
        )
}
