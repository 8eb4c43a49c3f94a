/*
 * Forwards each estimate quantity change from the search screen to the same changeProductQuantity
 * call the cart handler uses, tagged with CatalogMode.ESTIMATE so the view model can tell the two
 * apart.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

/** Changes a product's quantity in the *estimate* (`CatalogMode.ESTIMATE`). */
internal class EstimateItemHandler(
    private val viewModel: CatalogSearchViewModel,
) : (ItemEstimateProductInfo) -> Unit {
    override fun invoke(itemEstimateProductInfo: ItemEstimateProductInfo) {
        // Unlike the cart handler, qtyInEstimate is passed as is, with no conversion.
        viewModel.changeProductQuantity(
            productId = itemEstimateProductInfo.productGuid,
            count = itemEstimateProductInfo.qtyInEstimate,
            increment = itemEstimateProductInfo.incrementStep,
            mode = CatalogMode.ESTIMATE,
        )
    }
}
