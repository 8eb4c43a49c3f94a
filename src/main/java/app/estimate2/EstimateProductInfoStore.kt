/*
 * Records product info from the ProductInfoListener callback and asks the host to redraw the
 * matching row. The host must assign items and notifyItemChanged before the first callback,
 * because both are lateinit and are read on every click.
 */
package app.estimate2

import estimate.cache.EstimateProductCache
import estimate.presentation.EstimateProductListener
import estimate.presentation.ProductInfoListener
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

class EstimateProductInfoStore(val tordeTecStorage: EstimateProductCache) :
    ProductInfoListener {

    var lastUpdateId = 0L
    var presenter: EstimateProductListener? = null
    /**
     * Keyed by estimate item id, so a later info for the same id replaces the earlier one.
     */
    val productInfos: MutableMap<Long, ItemEstimateProductInfo> = mutableMapOf()
    lateinit var notifyItemChanged: (Int) -> Unit
    lateinit var items: () -> List<EstimateItem>

    override fun onProductInfoClick(itemEstimateProductInfo: ItemEstimateProductInfo) {
        productInfos.put(itemEstimateProductInfo.estimateItemId, itemEstimateProductInfo)
        val index = items().indexOfFirst {
            when (it.type) {
                EstimateItemType.PRODUCT -> it.id == itemEstimateProductInfo.estimateItemId
                // Aggregation rows match by product GUID rather than by item id.
                EstimateItemType.PRODUCT_AGGREGATION -> it.productId == itemEstimateProductInfo.productGuid
                else -> false
            }
        }
        // Info with zero quantity is stored but does not trigger a redraw.
        if (index != -1 && itemEstimateProductInfo.qtyInEstimate != 0.0)
            notifyItemChanged(index)
    }

}
