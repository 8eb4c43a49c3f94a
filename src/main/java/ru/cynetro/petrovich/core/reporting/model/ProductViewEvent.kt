package ru.cynetro.petrovich.core.reporting.model

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card was shown: the product's fields (ProductEventMapper's). */
class ProductViewEvent(private val product: List<Pair<String, Any?>>) : CartEvent() {
    override val eventName: String
        get() = "view_item"
    override val params: List<Pair<String, Any?>>
        get() = product
}
