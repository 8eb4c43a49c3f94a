/*
 * A callback taking a String and a Boolean that does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object ChangeSelectionProduct : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) = Unit
}
