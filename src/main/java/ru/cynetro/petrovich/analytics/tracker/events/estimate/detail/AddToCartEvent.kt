package ru.cynetro.petrovich.analytics.tracker.events.estimate.detail

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The estimate's products were put in the cart from its screen. */
class AddToCartEvent : CartEvent() {
    override val eventName: String
        get() = "estimate_add_to_cart"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
