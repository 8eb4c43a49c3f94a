/*
 * A view click handler that sends the item ID and the negated isFavorite of the FavoritesState
 * given at construction to the holder's favorite listener, so true sends false, then closes the
 * swipe layout.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View
import app.cart.screen.CartScreenItem
import app.favorites3.FavoritesState

private class FavoriteClickListener(
    private val presenter: BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>,
    private val itemId: Long,
    private val favoriteItem: FavoritesState
) : (View) -> Unit {

    override fun invoke(p1: View) {
        presenter.getFavoriteClickListener().invoke(itemId, favoriteItem.isFavorite.not())
        presenter.getSwipeLayout().close()
    }

}
