package ru.cynetro.petrovich.orders.presentation.order.content

import app.orders.data.OrderDetailsProduct as ProductItem

/**
 * Ignores the product and does nothing; one stateless instance is shared everywhere.
 */
internal object OrderDetailsAdapterOnProductClick : (ProductItem) -> Unit {
    override fun invoke(it: ProductItem) = Unit
}
