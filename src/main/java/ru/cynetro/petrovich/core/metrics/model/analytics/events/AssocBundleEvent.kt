package ru.cynetro.petrovich.core.metrics.model.analytics.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product card's "you may need" bundle was picked: its title. */
class AssocBundleEvent(private val title: String?) : CartEvent() {
    override val eventName: String
        get() = "product_assoc_bundle"
    override val params: List<Pair<String, Any?>>
        get() = listOf("title" to title)
}
