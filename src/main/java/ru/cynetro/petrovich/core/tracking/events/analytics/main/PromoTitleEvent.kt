package ru.cynetro.petrovich.core.tracking.events.analytics.main

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A promo was picked on the main screen: its title. */
class PromoTitleEvent(private val promoTitle: String?) : CartEvent() {
    override val eventName: String
        get() = "main_promo"
    override val params: List<Pair<String, Any?>>
        get() = listOf("promo_title" to promoTitle)
}
