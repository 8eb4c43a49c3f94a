/*
 * Opens the order screen for the current product, but only while the view model's catalog mode is
 * CART.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ActionButtonsCartOrderAction(private val viewModel: ProductViewModel) : () -> Unit {
    override fun invoke() {
        // Every mode other than CART does nothing.
        when (viewModel.catalogMode) {
            CatalogMode.CART -> viewModel.navigate(viewModel.outDestinations.openOrder(productId = viewModel.productId))
            else -> Unit
        }
    }
}
