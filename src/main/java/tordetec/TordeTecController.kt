/*
 * Keeps estimate info for each product in a list and tells the list which row to redraw when that
 * info changes. getItemInfo asks the estimate product cache for info, passing in the last info
 * held for the product's guid, and stores the result back under that guid. setAdapterCallbacks
 * must run before onProductInfoClick, which replaces the stored info and refreshes the matching
 * row.
 */
package tordetec

import estimate.cache.EstimateProductCache
import estimate.presentation.EstimateProductListener
import estimate.presentation.ProductInfoListener
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import session2.EstimateProductProvider
import java.util.LinkedHashMap

class TordeTecController(
    val tordeTecStorage: EstimateProductCache
) : ProductInfoListener {

    /**
     * Stays 0 until a caller sets it, and it is sent with every cache lookup.
     */
    var estimateId = 0L
    /**
     * Keyed by product guid. A newer entry for the same guid overwrites the older one, and
     * insertion order is kept.
     */
    val infoByGuid = LinkedHashMap<String, ItemEstimateProductInfo>()

    /**
     * Reading items or notifyItemChanged before setAdapterCallbacks throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: () -> List<Product>

    lateinit var onTordeTecOperationsClickListener: EstimateProductListener
    lateinit var notifyItemChanged: (position: Int) -> Unit

    fun getItemInfo(estimateProductProvider: EstimateProductProvider): ItemEstimateProductInfo {
        // This is an unchecked cast: a provider that is not a Product throws ClassCastException.
        val product = estimateProductProvider as Product
        return tordeTecStorage.getProductInfo(
            estimateId = estimateId,
            estimateItemId = null,
            productGuid = product.guid,
            price = product.priceId,
            qtyStep = product.incrementStep,
            itemCode = product.code,
            currentCachedInfo = infoByGuid[product.guid],
            analyticInfo = product.toEstimateInfo()
        ).also {
            infoByGuid[product.guid] = it
        }
    }

    fun setAdapterCallbacks(itemsList: () -> List<Product>, notifyItemChanged: (position: Int) -> Unit) {
        items = itemsList
        this.notifyItemChanged = notifyItemChanged
    }

    override fun onProductInfoClick(itemEstimateProductInfo: ItemEstimateProductInfo) {
        infoByGuid[itemEstimateProductInfo.productGuid] = itemEstimateProductInfo
        // Searches the list returned at this moment. A guid that is not in the list gives -1, and
        // then no row is refreshed.
        val pos = items().indexOfFirst { it.guid == itemEstimateProductInfo.productGuid }
        if (pos != -1)
            notifyItemChanged(pos)
    }
}
