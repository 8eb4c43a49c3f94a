/*
 * A view click handler that passes its stored product ID to the holder's delete listener, then
 * closes the holder's swipe layout, in that order.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View
import app.cart.screen.CartScreenItem

private class DeleteButtonClickListener(
    private val presenter: BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>,
    private val productId: String
) : (View) -> Unit {

    override fun invoke(p1: View) {
        presenter.getDeleteClickListener().invoke(productId)
        presenter.getSwipeLayout().close()
    }

}
