/*
 * A callback taking a product ID and a favorite flag that does nothing.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

private object FavoriteClick : (Long, Boolean) -> Unit {
    override fun invoke(productId: Long, isFavorite: Boolean) = Unit
}
