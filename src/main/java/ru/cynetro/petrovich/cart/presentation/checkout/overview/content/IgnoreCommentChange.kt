/*
 * Accepts changed comment text and discards it.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

private object IgnoreCommentChange : (String) -> Unit {
    override fun invoke(s: String) = Unit
}
