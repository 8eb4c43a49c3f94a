/*
 * A click handler with no effect.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

private object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}
