/*
 * Singleton handler for a LegalField that discards the field and returns Unit, so calling it has
 * no effect.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem

internal object OrderDetailsAdapterOnLegalNameClick : (OrderPaymentItem.FieldItem.LegalField) -> Unit {
    override fun invoke(it: OrderPaymentItem.FieldItem.LegalField) = Unit
}
