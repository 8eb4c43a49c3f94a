/*
 * Click handler for an absent product that passes only the product code, not the product, to
 * onNotActiveProductClick, ignoring the clicked view.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View
import app.cart.holders.CartProductAbsentViewHolder
import app.cart.screen.CartScreenItem

internal class AbsentProductNotActiveClick(
    private val callbacks: CartProductAbsentViewHolder,
    private val item: CartScreenItem.ProductAbsent
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        callbacks.onNotActiveProductClick.invoke(item.product.productCode)
    }
}
