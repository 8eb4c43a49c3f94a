package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem

/**
 * Ignores the given summary action. Calls have no effect.
 */
private object FieldClickListener : (CartSummaryItem.SummaryAction.SummaryActionItem) -> Unit {
    override fun invoke(p1: CartSummaryItem.SummaryAction.SummaryActionItem) = Unit
}
