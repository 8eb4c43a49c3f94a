package ru.cynetro.petrovich.core.model.cart

import ru.cynetro.petrovich.analytics.tracking.CartEvent

/** A product put into the cart from a list row; [product] is the product's params (ProductEventMapper). */
class ProductCartEvent(private val product: List<Pair<String, Any?>>) : CartEvent() {
    override val eventName: String
        get() = "add_to_cart"
    override val params: List<Pair<String, Any?>>
        get() = product
}
