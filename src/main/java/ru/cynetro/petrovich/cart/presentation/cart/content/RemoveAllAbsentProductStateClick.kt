/*
 * A no-argument callback whose invoke body is empty and returns Unit.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object RemoveAllAbsentProductStateClick : () -> Unit {
    override fun invoke() = Unit
}
