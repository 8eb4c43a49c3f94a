package ru.cynetro.petrovich.core.analytics.events.screens.order

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The order's card: the user shared the order. */
class ShareOrderEvent : CartEvent() {
    override val eventName: String
        get() = "order_share"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
