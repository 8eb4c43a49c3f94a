/*
 * A callback taking a CartCoupon that ignores it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon

private object CouponCloseClick : (CartCoupon) -> Unit {
    override fun invoke(p1: CartCoupon) = Unit
}
