package ru.cynetro.petrovich.core.tracking.events.analytics.main

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product strip of the main screen was scrolled: the id of its promo or section. */
class ProductsScrollEvent(private val scrollId: String?) : CartEvent() {
    override val eventName: String
        get() = "main_products_scroll"
    override val params: List<Pair<String, Any?>>
        get() = listOf("scroll_id" to scrollId)
}
