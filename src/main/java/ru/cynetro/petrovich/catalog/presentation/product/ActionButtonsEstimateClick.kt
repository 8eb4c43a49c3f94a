/*
 * Opens the change-quantity dialog in ESTIMATE mode, using the estimate entry the view model holds
 * for this product.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

class ActionButtonsEstimateClick(private val fragment: ProductFragment) : (ItemEstimateProductInfo) -> Unit {
    override fun invoke(uiItem: ItemEstimateProductInfo) {
        fragment.getViewModel().run {
            // Nothing opens while estimateItem holds null.
            estimateItem.value?.run {
                // The dialog starts from the quantity already in the estimate and that entry's
                // increment step.
                openChangeQuantityDialog(quantity = qtyInEstimate, multiplicity = incrementStep, mode = CatalogMode.ESTIMATE)
            }
        }
    }
}
