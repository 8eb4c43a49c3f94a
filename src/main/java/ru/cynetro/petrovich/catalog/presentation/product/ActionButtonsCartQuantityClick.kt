/*
 * Opens the change-quantity dialog in CART mode, filled in from the clicked cart item.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.numeric.doubleOrZero
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ActionButtonsCartQuantityClick(private val viewModel: ProductViewModel) : (ItemCartInfo) -> Unit {
    override fun invoke(info: ItemCartInfo) {
        // The quantity is converted with doubleOrZero before it is passed, and the increment step
        // becomes the dialog's multiplicity.
        viewModel.openChangeQuantityDialog(quantity = info.quantity.doubleOrZero(), multiplicity = info.incrementStep, mode = CatalogMode.CART)
    }
}
