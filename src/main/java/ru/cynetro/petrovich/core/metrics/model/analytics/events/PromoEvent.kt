package ru.cynetro.petrovich.core.metrics.model.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card's promo was opened: its title. */
class PromoEvent(private val title: String?) : CartEvent() {
    override val eventName: String
        get() = "product_promo"
    override val params: List<Pair<String, Any?>>
        get() = listOf("title" to title)
}
