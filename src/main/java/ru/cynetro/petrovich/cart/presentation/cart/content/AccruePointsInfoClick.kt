/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object AccruePointsInfoClick : () -> Unit {
    override fun invoke() = Unit
}
