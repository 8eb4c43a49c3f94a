/*
 * Click handler tied to one absent-product item: each click passes that item's whole product to
 * the holder's onProductClick callback.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View
import app.cart.holders.CartProductAbsentViewHolder
import app.cart.screen.CartScreenItem

internal class AbsentProductClick(
    private val callbacks: CartProductAbsentViewHolder,
    private val item: CartScreenItem.ProductAbsent
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        callbacks.onProductClick.invoke(item.product)
    }
}
