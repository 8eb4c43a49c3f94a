/*
 * A callback taking a SmallCartProduct that discards it and has no effect.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

private object ProductClick : (SmallCartProduct) -> Unit {
    override fun invoke(p1: SmallCartProduct) = Unit
}
