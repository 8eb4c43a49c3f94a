/*
 * Builds and keeps per-item product info (quantity, total) for estimate list rows, and redraws a
 * row when that info changes. calculateContent asks the EstimateProductCache for an item's info,
 * passing any earlier result as the current state, and stores what comes back by estimate item id.
 * onProductInfoClick stores the new info, finds the matching row through the items supplier and
 * calls notifyItemChanged. The rebound row then calls calculateContent, which hands that stored
 * info back to the cache.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import estimate.cache.EstimateProductCache
import estimate.presentation.EstimateProductListener
import estimate.presentation.ProductInfoListener
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

class EstimateProductInfoHandler(private val tordeTecStorage: EstimateProductCache) : ProductInfoListener {

    var listener: EstimateProductListener? = null

    /**
     * Both lambdas are lateinit, so they must be assigned before onProductInfoClick runs or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: () -> List<EstimateListEntry>
    lateinit var notifyItemChanged: (Int) -> Unit
    /**
     * Sent to the cache as estimateId; it stays 0 until set.
     */
    var lastUpdated: Long = 0L

    /**
     * Keyed by estimate item id; each entry is the latest result from the cache or from a click.
     */
    private val productInfos = mutableMapOf<Long, ItemEstimateProductInfo>()

    /** The product's info in this estimate (quantity, total) from the cache, kept for its later changes. */
    fun calculateContent(item: EstimateItem): ItemEstimateProductInfo {
        // A stored result wins over the item's own step, code and analytics; with neither a stored
        // code nor item.code, itemCode falls back to 0.
        val productInfo = productInfos[item.id]
        return tordeTecStorage.getProductInfo(
            estimateId = lastUpdated,
            estimateItemId = item.id,
            productGuid = item.productId.orEmpty(),
            price = item.price,
            qtyStep = productInfo?.incrementStep ?: item.incrementStep,
            currentCachedInfo = productInfo,
            itemCode = productInfo?.productCode ?: item.code ?: 0L,
            analyticInfo = productInfo?.analyticInfo ?: item.toAnalyticsInfo()
        ).also { productInfos[item.id] = it }
    }

    override fun onProductInfoClick(itemEstimateProductInfo: ItemEstimateProductInfo) {
        // Stored before the row is redrawn so that the rebind passes this info to the cache as
        // currentCachedInfo.
        productInfos[itemEstimateProductInfo.estimateItemId] = itemEstimateProductInfo
        val itemPosition = findItemPosition(itemEstimateProductInfo)
        // No redraw when no row matches (-1) or when the quantity is exactly 0.0, though the info
        // is still stored.
        if (itemPosition != -1 && itemEstimateProductInfo.qtyInEstimate != 0.0) {
            notifyItemChanged.invoke(itemPosition)
        }
    }

    private fun findItemPosition(productInfo: ItemEstimateProductInfo): Int =
        items.invoke().indexOfFirst {
            // Rows that are not product entries never match.
            if (it !is EstimateListEntry.ProductEntry) {
                false
            } else {
                val item = it.estimateItem
                when (item.type) {
                    // Plain products match by item id, but aggregated products match by product
                    // guid, so the first aggregated row with that guid is the one redrawn.
                    EstimateItemType.PRODUCT -> it.estimateItem.id == productInfo.estimateItemId
                    EstimateItemType.PRODUCT_AGGREGATION -> it.estimateItem.productId == productInfo.productGuid
                    else -> false
                }
            }
        }
}
