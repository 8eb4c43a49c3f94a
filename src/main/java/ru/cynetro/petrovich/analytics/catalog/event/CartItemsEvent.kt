package ru.cynetro.petrovich.analytics.catalog.event

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A list of products was shown (a promo's first page): their codes. */
class CartItemsEvent(private val productCodes: List<String>) : CartEvent() {
    override val eventName: String
        get() = "products_list"
    override val params: List<Pair<String, Any?>>
        get() = listOf("product_codes" to productCodes.joinToString(","))
}
