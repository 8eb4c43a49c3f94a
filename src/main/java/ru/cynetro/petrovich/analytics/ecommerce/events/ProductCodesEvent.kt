package ru.cynetro.petrovich.analytics.ecommerce.events

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A catalog listing's first page was shown: the codes of its products. */
class ProductCodesEvent(private val codes: List<String>) : CartEvent() {
    override val eventName: String
        get() = "view_item_list"
    override val params: List<Pair<String, Any?>>
        get() = listOf("items" to codes.joinToString(","))
}
