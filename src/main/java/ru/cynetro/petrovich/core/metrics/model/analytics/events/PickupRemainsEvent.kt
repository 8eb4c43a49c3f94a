package ru.cynetro.petrovich.core.metrics.model.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card's pickup remains were opened. */
class PickupRemainsEvent : CartEvent() {
    override val eventName: String
        get() = "product_pickup_remains"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
