/*
 * Forwards each cart quantity change from the search screen to the view model's
 * changeProductQuantity, tagged with CatalogMode.CART. The item's quantity goes through
 * doubleOrZero, and its incrementStep is passed unchanged.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import app.numeric.doubleOrZero
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

/** Changes a product's quantity in the *cart* (`CatalogMode.CART`). */
internal class CartItemHandler(
    private val viewModel: CatalogSearchViewModel,
) : (ItemCartInfo) -> Unit {
    override fun invoke(itemCartInfo: ItemCartInfo) {
        viewModel.changeProductQuantity(
            productId = itemCartInfo.productGuid,
            count = itemCartInfo.quantity.doubleOrZero(),
            increment = itemCartInfo.incrementStep,
            mode = CatalogMode.CART,
        )
    }
}
