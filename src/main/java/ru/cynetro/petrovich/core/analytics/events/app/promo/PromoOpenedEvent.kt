package ru.cynetro.petrovich.core.analytics.events.app.promo

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A promo of the promo list was opened: its title. */
class PromoOpenedEvent(private val promoTitle: String?) : CartEvent() {
    override val eventName: String
        get() = "promo_opened"
    override val params: List<Pair<String, Any?>>
        get() = listOf("promo_title" to promoTitle)
}
