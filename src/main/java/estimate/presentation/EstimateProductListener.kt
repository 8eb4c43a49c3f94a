/*
 * Callbacks for actions on estimate products: adding, changing quantity, removing, selecting, and
 * clicking an item or stage. Each product action gets the ItemEstimateProductInfo of the product
 * it concerns.
 */
package estimate.presentation

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

interface EstimateProductListener {
    /**
     * products is an untyped list, so implementers must check element types themselves.
     */
    fun onProductsAdded(infoOld: ItemEstimateProductInfo, products: ArrayList<*>)
    fun onQuantityChanged(info: ItemEstimateProductInfo, quantity: Double)
    fun onProductRemoved(info: ItemEstimateProductInfo)
    fun onItemClick(item: EstimateItem)
    fun onProductSelected(id: Long, info: ItemEstimateProductInfo)
    fun onStageClick(item: EstimateStageOrItem)
}
