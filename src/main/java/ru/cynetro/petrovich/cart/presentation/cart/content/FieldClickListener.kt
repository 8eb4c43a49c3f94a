/*
 * A callback taking a discount summary item that ignores it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem

private object FieldClickListener : (CartSummaryItem.BaseItem.Discount) -> Unit {
    override fun invoke(p1: CartSummaryItem.BaseItem.Discount) = Unit
}
