/*
 * Singleton GeoPoint handler: invoke discards the point and returns Unit.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

internal object OrderDetailsAdapterOnRouteClick : (GeoPoint) -> Unit {
    override fun invoke(it: GeoPoint) = Unit
}
