/*
 * A callback taking a Long ID that ignores it and does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object NotActiveProductClick : (Long) -> Unit {
    override fun invoke(id: Long) = Unit
}
