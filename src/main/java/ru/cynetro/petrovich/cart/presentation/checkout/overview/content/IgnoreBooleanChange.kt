/*
 * Accepts a boolean change and discards it.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

private object IgnoreBooleanChange : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = Unit
}
