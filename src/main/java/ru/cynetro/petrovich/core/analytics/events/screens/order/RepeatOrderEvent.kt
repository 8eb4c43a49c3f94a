package ru.cynetro.petrovich.core.analytics.events.screens.order

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The order's card: the user asked to repeat the order (its products put in the cart again). */
class RepeatOrderEvent : CartEvent() {
    override val eventName: String
        get() = "order_repeat"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
