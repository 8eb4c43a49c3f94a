package ru.cynetro.petrovich.core.analytics.events.app.promo

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The products of a promo in the promo list were scrolled: the promo's title. */
class PromoUrlEvent(private val promoTitle: String?) : CartEvent() {
    override val eventName: String
        get() = "promo_products_scroll"
    override val params: List<Pair<String, Any?>>
        get() = listOf("promo_title" to promoTitle)
}
