/*
 * A cart event that has only a fixed event name and an empty parameter list, both read through
 * getters.
 */
package ru.cynetro.petrovich.analytics.screens.events.catalog.listing

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A catalog listing's filters were opened. */
class FiltersOpenedEvent : CartEvent() {
    override val eventName: String
        get() = "catalog_filters_opened"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
