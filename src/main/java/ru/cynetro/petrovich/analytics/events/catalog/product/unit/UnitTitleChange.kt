package ru.cynetro.petrovich.analytics.events.catalog.product.unit

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The unit a list row now shows its price and amount in. */
class UnitTitleChange(private val unitTitle: String?) : CartEvent() {
    override val eventName: String
        get() = "unit_change"
    override val params: List<Pair<String, Any?>>
        get() = listOf("unit" to unitTitle)
}
