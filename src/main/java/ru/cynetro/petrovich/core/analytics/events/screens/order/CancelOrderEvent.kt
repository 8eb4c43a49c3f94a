package ru.cynetro.petrovich.core.analytics.events.screens.order

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The order's card: the user asked to cancel the order. */
class CancelOrderEvent : CartEvent() {
    override val eventName: String
        get() = "order_cancel"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
