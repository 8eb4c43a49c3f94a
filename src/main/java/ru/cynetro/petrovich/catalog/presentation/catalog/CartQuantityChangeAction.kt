/*
 * Opens the change-quantity dialog in CART mode for a cart item, passing its product guid, its
 * quantity as a Double and its increment step.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import app.numeric.doubleOrZero
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class CartQuantityChangeAction(private val viewModel: CatalogViewModel) : (ItemCartInfo) -> Unit {
    override fun invoke(it: ItemCartInfo) {
        viewModel.showChangeQuantityDialog(
            it.productGuid,
            it.quantity.doubleOrZero(),
            it.incrementStep,
            CatalogMode.CART,
        )
    }
}
