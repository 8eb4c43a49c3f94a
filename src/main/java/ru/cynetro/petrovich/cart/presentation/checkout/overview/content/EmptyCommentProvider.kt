/*
 * Supplies an empty string whenever a comment text is requested.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

private object EmptyCommentProvider : () -> String {
    override fun invoke(): String = ""
}
