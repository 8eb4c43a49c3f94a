package ru.cynetro.petrovich.analytics.screens.events.catalog.listing

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A catalog listing's sort was picked: its title. */
class SortChangedEvent(private val sort: String) : CartEvent() {
    override val eventName: String
        get() = "catalog_sort_changed"
    override val params: List<Pair<String, Any?>>
        get() = listOf("sort" to sort)
}
