/*
 * A callback taking an ItemCartInfo that discards it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo

private object ProductAmountClick : (ItemCartInfo) -> Unit {
    override fun invoke(p1: ItemCartInfo) = Unit
}
