package ru.cynetro.petrovich.core.analytics.events.params.catalog

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A catalog category was opened: its title, id, whether it was picked from the list, and its filters. */
class CategoryRequest(
    private val title: String?,
    private val fromList: Boolean,
    private val id: String?,
    private val filters: List<String>
) : CartEvent() {
    override val eventName: String
        get() = "category_request"
    override val params: List<Pair<String, Any?>>
        get() = listOf("title" to title, "from_list" to fromList, "id" to id, "filters" to filters.joinToString(","))
}
