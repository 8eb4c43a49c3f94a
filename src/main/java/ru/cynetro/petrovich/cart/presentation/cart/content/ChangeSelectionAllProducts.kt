/*
 * A callback taking a Boolean flag that ignores it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object ChangeSelectionAllProducts : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
