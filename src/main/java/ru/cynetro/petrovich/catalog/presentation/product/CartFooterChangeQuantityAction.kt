/*
 * Handles a cart item reported by the product cart footer: it reads the item's quantity through
 * doubleOrZero and asks the view model to open the change-quantity dialog with that count, the
 * item's increment step and the cart catalog mode.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.numeric.doubleOrZero
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

private class CartFooterChangeQuantityAction(private val viewModel: ProductViewModel) : (ItemCartInfo) -> Unit {
    override fun invoke(cartItem: ItemCartInfo) {
        val currentCartCount = cartItem.quantity.doubleOrZero()

        viewModel.openChangeQuantityDialog(currentCartCount, cartItem.incrementStep, CatalogMode.CART)
    }
}
