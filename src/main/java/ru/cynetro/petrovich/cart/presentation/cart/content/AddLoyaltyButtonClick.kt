/*
 * A callback taking a loyalty button item that ignores it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import app.cart.screen.CartScreenItem

private object AddLoyaltyButtonClick : (CartScreenItem.LoyaltyButton) -> Unit {
    override fun invoke(p1: CartScreenItem.LoyaltyButton) = Unit
}
