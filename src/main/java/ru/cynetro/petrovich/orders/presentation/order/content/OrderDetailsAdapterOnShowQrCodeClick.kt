/*
 * Singleton string handler whose invoke ignores the string and returns Unit.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

internal object OrderDetailsAdapterOnShowQrCodeClick : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
