/*
 * A no-argument predicate whose invoke always returns false, whatever the state.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object CheckInternAvailable : () -> Boolean {
    override fun invoke(): Boolean = false
}
