package ru.cynetro.petrovich.core.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A promo was picked in a list (the main screen's or the promos'): its id and title. */
class PromoSelectedEvent(private val promoId: String?, private val promoTitle: String?) : CartEvent() {
    override val eventName: String
        get() = "promo_selected"
    override val params: List<Pair<String, Any?>>
        get() = listOf("promo_id" to promoId, "promo_title" to promoTitle)
}
