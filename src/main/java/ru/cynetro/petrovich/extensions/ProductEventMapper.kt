package ru.cynetro.petrovich.extensions

import ru.cynetro.petrovich.data.model.Product

/** A product as the params of an analytics event. */
object ProductEventMapper {
    @JvmStatic
    fun map(product: Product): List<Pair<String, Any?>> = listOf(
        "item_id" to product.code,
        "item_name" to product.title
    )
}
