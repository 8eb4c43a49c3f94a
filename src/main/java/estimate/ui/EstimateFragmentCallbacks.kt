/*
 * Declares what the estimate screen's pages can call on their host: reading the current estimate,
 * its id and product state, reloading it, opening stages, items and product info, and deleting,
 * inspecting or replacing items.
 */
package estimate.ui

import app.estimate.model.Estimate
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import estimate.presentation.EstimateProductListener
import estimate.presentation.ProductInfoListener

interface EstimateFragmentCallbacks {
    fun getProductsState(): EstimateProductListener
    fun getEstimateState(): Estimate
    fun getEstimateId(): Long
    fun reloadEstimate()

    fun showStageOrItem(estimateStageOrItem: EstimateStageOrItem)
    fun showProductInfo(itemEstimateProductInfo: ItemEstimateProductInfo)
    fun onProductSelected(itemEstimateProductInfoStatesHelper: ProductInfoListener)

    fun deleteItem(estimateItem: EstimateItem)
    /**
     * Takes a list, so several items can be removed in one call.
     */
    fun deleteItems(estimateItems: List<EstimateItem>)
    fun showItemDetails(estimateItem: EstimateItem)
    fun showRecommendedReplacements(estimateItem: EstimateItem)
}
