/*
 * Singleton handler taking two strings that ignores both and returns Unit.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

internal object OrderDetailsAdapterOnFenvaLinClick : (String, String) -> Unit {
    override fun invoke(first: String, second: String) = Unit
}
