/*
 * A callback taking a String that ignores it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object RemoveProductClick : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
