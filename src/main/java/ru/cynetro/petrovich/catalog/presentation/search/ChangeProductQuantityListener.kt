/*
 * Routes a product quantity change to the search fragment's products adapter, depending on the
 * catalog mode.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ChangeProductQuantityListener(private val fragment: CatalogSearchFragment) :
    (CatalogMode, String, Double) -> Unit {
    override fun invoke(mode: CatalogMode, productId: String, amount: Double) {
        when(mode){
            CatalogMode.CART -> fragment.productsAdapter.addToCart(productId, amount)
            // In ESTIMATE mode, the estimate product info looked up by id is passed, with the new
            // amount, to the quantity-changed callback of the estimate state helper.
            CatalogMode.ESTIMATE -> fragment.productsAdapter.getEstimateProductInfo(productId).let {
                fragment.productsAdapter.productEstimateStateAdapterHelper.onTordeTecOperationsClickListener.onQuantityChanged(it, amount)
            }
            else -> {}
        }
    }
}
