/*
 * Click handler fixed to one SmallCartProduct at construction; each click calls the holder's
 * onProductClick with that same product, whatever view was clicked.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View
import app.cart.holders.CartProductAvailableViewHolder
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

internal class AvailableProductClick(
    private val callbacks: CartProductAvailableViewHolder,
    private val product: SmallCartProduct
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        callbacks.onProductClick(product)
    }
}
