/*
 * Applies a quantity picked for a product according to the catalog mode. p1 is the mode, p2 is the
 * product identifier passed to the products adapter, and p3 is the new quantity.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ChangeProductQuantityResultListener(private val fragment: CatalogFragment) :
    (CatalogMode, String, Double) -> Unit {
    override fun invoke(p1: CatalogMode, p2: String, p3: Double) {
        when (p1) {
            // In CART mode the quantity goes straight to the products adapter's addToCart.
            CatalogMode.CART -> {
                fragment.productsAdapter.addToCart(
                    p2,
                    p3,
                )
            }
            CatalogMode.ESTIMATE -> {
                // In ESTIMATE mode the product's estimate info is looked up first by p2, then
                // passed with the quantity to the helper's onQuantityChanged.
                val estimateProductInfo =
                    fragment.productsAdapter.getEstimateProductInfo(
                        p2,
                    )
                fragment.productsAdapter.productEstimateStateAdapterHelper
                    .onTordeTecOperationsClickListener.onQuantityChanged(
                        estimateProductInfo,
                        p3,
                    )
            }
        }
    }
}
