/*
 * Singleton product handler whose invoke ignores the OrderDetailsProduct and does nothing.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import app.orders.data.OrderDetailsProduct

internal object OrderDetailsAdapterOnProductClick : (OrderDetailsProduct) -> Unit {
    override fun invoke(it: OrderDetailsProduct) = Unit
}
