package ru.cynetro.petrovich.core.metrics.model.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card's unit was switched: the unit now shown. */
class UnitSwitchEvent(private val unit: String?) : CartEvent() {
    override val eventName: String
        get() = "product_unit_switch"
    override val params: List<Pair<String, Any?>>
        get() = listOf("unit" to unit)
}
