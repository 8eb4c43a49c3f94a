package estimate.ui

import app.estimate.model.Estimate
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import estimate.presentation.EstimateProductListener
import estimate.presentation.ProductInfoListener

/**
 * Callbacks from estimate pages to the host fragment: current state, item actions and showing
 * stages, items or product info.
 */
interface EstimateFragmentCallbacks {
    val productsState: EstimateProductListener
    val estimateState: Estimate
    val estimateId: Long

    fun showStageOrItem(item: EstimateStageOrItem)
    fun showProductInfo(productInfo: ItemEstimateProductInfo)
    fun onProductSelected(productInfo: ProductInfoListener)

    fun renameItem(item: EstimateItem)
    fun deleteItem(item: EstimateItem)
    fun showItemDetails(item: EstimateItem)
    fun setItems(items: List<EstimateItem>)
}
