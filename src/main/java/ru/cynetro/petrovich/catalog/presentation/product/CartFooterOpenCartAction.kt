/*
 * Sends the footer's open-cart tap to the cart destination from outDestinations, but only while
 * the view model is in cart catalog mode.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

private class CartFooterOpenCartAction(private val viewModel: ProductViewModel) : () -> Unit {
    override fun invoke() {
        // In any other mode, the tap does nothing.
        when (viewModel.catalogMode) {
            CatalogMode.CART -> {
                viewModel.navigate(viewModel.outDestinations.openCart())
            }
            else -> {}
        }
    }
}
