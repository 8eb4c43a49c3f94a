package ru.cynetro.petrovich.core.metrics.model.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card's special term or service was opened: its title. */
class SpecialTermEvent(private val title: String?) : CartEvent() {
    override val eventName: String
        get() = "product_special_term"
    override val params: List<Pair<String, Any?>>
        get() = listOf("title" to title)
}
