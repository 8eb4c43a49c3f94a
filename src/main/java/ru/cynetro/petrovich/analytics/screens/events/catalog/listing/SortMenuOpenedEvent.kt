package ru.cynetro.petrovich.analytics.screens.events.catalog.listing

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A catalog listing's sort menu was opened. */
class SortMenuOpenedEvent : CartEvent() {
    override val eventName: String
        get() = "catalog_sort_opened"
    override val params: List<Pair<String, Any?>>
        get() = emptyList()
}
