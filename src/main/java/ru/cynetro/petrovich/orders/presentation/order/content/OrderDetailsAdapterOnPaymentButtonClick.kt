/*
 * Singleton ButtonItem handler: invoke drops the button item and returns Unit without any side
 * effect.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem

internal object OrderDetailsAdapterOnPaymentButtonClick : (OrderPaymentItem.ButtonItem) -> Unit {
    override fun invoke(it: OrderPaymentItem.ButtonItem) = Unit
}
