package ru.cynetro.petrovich.catalog.presentation.search

import app.functions.Function3
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ChangeProductQuantityListener(private val fragment: CatalogSearchFragment) :
    Function3<CatalogMode, String, Double, Unit> {
    override fun invoke2(mode: CatalogMode, productId: String, amount: Double) {
        // Only cart and estimate modes change quantities; other modes ignore the update.
        when(mode){
            CatalogMode.CART -> fragment.productsAdapter.changeQuantity(productId, amount)
            // In estimate mode the change goes through the estimate item found for this product.
            CatalogMode.ESTIMATE -> fragment.productsAdapter.findEstimateItem(productId).let {
                fragment.productsAdapter.estimateOperations.plugin().changeQuantity(it, amount)
            }
            else -> {}
        }
    }
}
