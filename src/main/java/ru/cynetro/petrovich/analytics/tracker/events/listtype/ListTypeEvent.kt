package ru.cynetro.petrovich.analytics.tracker.events.listtype

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A list was shown in one of its layouts (by products, by categories...): how many products it holds, and the layout's name. */
class ListTypeEvent(private val productsCount: Int, private val listType: String) : CartEvent() {
    override val eventName: String
        get() = "list_type"
    override val params: List<Pair<String, Any?>>
        get() = listOf("products_count" to productsCount, "list_type" to listType)
}
