package ru.cynetro.petrovich.core.tracking.events.analytics.orders

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** The orders history's filters applied: which of them, e.g. "done, range". */
class AppliedTextFilterItem(private val appliedFilters: String) : CartEvent() {
    override val eventName: String
        get() = "orders_filters_applied"
    override val params: List<Pair<String, Any?>>
        get() = listOf("filters" to appliedFilters)
}
