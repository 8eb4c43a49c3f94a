/*
 * Keeps an in-memory map from estimate id to the product entries of that estimate and answers how
 * much of a product it holds. Entries come from flat item lists, from nested stage trees walked
 * recursively, or from addTordeTec, which merges quantities with any entry of the same product and
 * then stamps changes with the current time. Lookups resolve an entry by estimate item id or fold
 * all entries of one product into a single aggregate, and getProductInfo copies the result into an
 * ItemEstimateProductInfo. The map and sets are plain, unsynchronized collections.
 */
package estimate.cache

import app.estimate.model.EstimateItemIdWithProductId
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

/**
 * Keeps one set of product entries per estimate id. addTordeTec publishes to readonlyChanges, and
 * so does the estimate operations' quantity set to zero; clearing and removing entries do not.
 */
class EstimateProductCache {
    /**
     * Data class, so the sets treat two entries as duplicates only when every field is equal;
     * entries of one product that differ in id or qty are kept side by side.
     */
    data class EstimateItemSimple(
        val id: Long?,
        val productGuid: String,
        val productCode: Long?,
        val price: Long,
        val totalPrice: Long,
        val qty: Double
    )

    /**
     * Carries a fresh timestamp so that each publish normally differs from the previous value,
     * since a StateFlow skips values equal to its current one.
     */
    data class EstimateIdWithDateTime(
        val estimateId: Long,
        val addOrRemoveDateTime: LocalDateTime,

        )

    val itemsByEstimateId = HashMap<Long, MutableSet<EstimateItemSimple>>()
    /**
     * Stays null until the first addTordeTec call.
     */
    internal val changes = MutableStateFlow<EstimateIdWithDateTime?>(null)

    /**
     * Does nothing when the estimate has no entry.
     */
    fun clearEstimate(estimateId: Long) {
        itemsByEstimateId[estimateId]?.apply {
            clear()
            itemsByEstimateId.remove(estimateId)
        }
    }

    /**
     * Keeps only product and product-aggregation items; productId goes through stringOrEmpty, so a
     * missing id gives an empty guid.
     */
    fun addEstimateItems(estimateId: Long, estimateItems: List <EstimateItem>) {
        addSimpleItems(
            estimateId,
            estimateItems
                .filter { it.type == EstimateItemType.PRODUCT || it.type == EstimateItemType.PRODUCT_AGGREGATION }
                .map {
                    EstimateItemSimple(
                        qty = it.qty,
                        price = it.price,
                        totalPrice = it.totalPrice,
                        id = it.id,
                        productGuid = it.productId.stringOrEmpty(),
                        productCode = it.code,
                    )
                }
        )
    }

    /**
     * Adds with set semantics: an entry equal in all fields to a stored one is dropped, and
     * nothing is summed.
     */
    fun addSimpleItems(estimateId: Long, list: List<EstimateItemSimple>) {
        if (itemsByEstimateId.containsKey(estimateId)) {
            val set = itemsByEstimateId[estimateId]
            set?.addAll(list.toMutableSet())
        } else {
            val set = list.toMutableSet()
            itemsByEstimateId[estimateId] = set
        }
    }

    /**
     * Walks depth first: nested stages, then the stage's own product list, then the node itself if
     * it is a product.
     */
    fun addStageItems(estimateId: Long, estimateStageOrItemList: List <EstimateStageOrItem>) {
        for (estimateStageOrItem in estimateStageOrItemList) {
            if (estimateStageOrItem.stageList.isNotEmpty()) {
                addStageItems(estimateId, estimateStageOrItem.stageList)
            }
            addEstimateItems(estimateId, estimateStageOrItem.productList)
            val productGuid = estimateStageOrItem.productId

            if (productGuid != null && (estimateStageOrItem.type == EstimateItemType.PRODUCT || estimateStageOrItem.type == EstimateItemType.PRODUCT_AGGREGATION)) {
                addSimpleItems(
                    estimateId,
                    listOf(
                        EstimateItemSimple(
                            id = estimateStageOrItem.id.toLongOrNull(),
                            productGuid = productGuid,
                            qty = estimateStageOrItem.qty.doubleOrZero(),
                            price = estimateStageOrItem.price,
                            totalPrice = estimateStageOrItem.totalPrice,
                            productCode = estimateStageOrItem.code
                        )
                    )
                )
            }
        }
    }

    internal fun addTordeTec(
        estimateId: Long,
        products: List<EstimateItemSimple>,
        estimateItemIdWithProductIdList: List<EstimateItemIdWithProductId>,
        itemEstimateProductInfo: ItemEstimateProductInfo,
    ) {
        // Starts as a copy of products; entries that gain an id from the pairs are replaced, and
        // the replacement is appended at the end.
        val refreshedList = mutableListOf<EstimateItemSimple>()
        refreshedList.addAll(products)
        estimateItemIdWithProductIdList.forEach {
            val itId = it.estimateItemId
            val productId = it.productId
            if (itId != null) {
                // Also writes the item id back into the caller's info object when its product is
                // in the pairs.
                if (productId == itemEstimateProductInfo.productGuid) {
                    itemEstimateProductInfo.estimateItemId = itId
                }
            }
            val product = products.find { p -> p.productGuid == productId }
            product?.let { p ->
                refreshedList.remove(p)
                // The id may become null when the pair has no item id.
                val pr = p.copy(id = it.estimateItemId)
                refreshedList.add(pr)
            }
        }
        if (itemsByEstimateId.containsKey(estimateId)) {

            refreshedList.forEach {
                val set = itemsByEstimateId[estimateId]
                // Only the first stored entry with this guid is merged.
                val alreadyPresentEstimateProduct = set?.firstOrNull { p -> p.productGuid == it.productGuid }

                alreadyPresentEstimateProduct?.let { ex ->
                    val calcQty = it.qty + ex.qty

                    // The result keeps the stored price but takes the new id. For example, a
                    // stored qty of 2 plus an incoming qty of 3 at price 150 gives qty 5 and a
                    // totalPrice of 750, truncated to Long.
                    val updated = ex.copy(
                        id = it.id,
                        qty = calcQty,
                        totalPrice = (it.price * calcQty).toLong()
                    )
                    set?.remove(ex)
                    set?.add(updated)

                    return@forEach
                }

                set?.add(it)
            }

        } else {

            // First products for this estimate: the list becomes its set with no merging.
            val set = refreshedList.toMutableSet()

            itemsByEstimateId[estimateId] = set

        }

        val estimateIdWithDateTime = EstimateIdWithDateTime(
            estimateId= estimateId,
            addOrRemoveDateTime = LocalDateTime.now(),
        )

        changes.value = estimateIdWithDateTime
    }

    fun aggregateProductByGuid(estimateId: Long, productGuid: String): EstimateItemSimple? {

        // Returns null when the estimate is unknown.
        val productSet = itemsByEstimateId[estimateId]?.filter { it.productGuid == productGuid } ?: return null

        when (productSet.size) {
            0 -> {
                return null
            }

            1 -> {
                return productSet[0]
            }

            else -> {
                // Several entries of one product: only saved items (positive id) count towards the quantity
                val qty = productSet.filter { it.id != null && it.id > 0 }.sumOf {
                    it.qty
                }

                // The price comes from the first match in set iteration order.
                val item = productSet[0]

                return EstimateItemSimple(
                    id = -1L,
                    productGuid = productGuid,
                    qty = qty,
                    price = item.price,
                    totalPrice = (item.price * qty).toLong(),
                    productCode = item.productCode
                )
            }

        }
    }

    fun removeEstimateItems(estimateId: Long, estimateItemIds: ArrayList<Long>) {

        if (itemsByEstimateId.containsKey(estimateId)) {

            val set = itemsByEstimateId[estimateId]

            // Entries whose id is null are never matched, so they stay in the set.
            val toRemove = set?.filter { estimateItemIds.contains(it.id) }

            toRemove?.let { set?.removeAll(it) }
        }
    }

    fun getProductInfo(
        estimateId: Long,
        estimateItemId: Long?,
        productGuid: String,
        price: Long,
        qtyStep: Double,
        currentCachedInfo: ItemEstimateProductInfo?,
        itemCode: Long,
        analyticInfo: TordeTecAnalyticInfo
    ): ItemEstimateProductInfo {



        // A cached info object is reused and mutated in place, so the caller's instance changes
        // too.
        val currentInfo = currentCachedInfo ?: ItemEstimateProductInfo(
            estimateItemId= estimateItemId ?: -1L,
            productGuid = productGuid,
            qtyInEstimate = 0.0,
            price = price.longOrZero(),
            totalPrice = 0,
            inProgress = false,
            incrementStep = qtyStep,
            productCode = itemCode,
            analyticInfo = analyticInfo
        )

        // A positive item id is looked up exactly first and falls back to aggregating by guid; any
        // other id goes straight to the guid aggregate.
        val estimateItem: EstimateItemSimple? = if ((estimateItemId ?: 0L) > 0L) {
            itemsByEstimateId[estimateId]?.firstOrNull { it.id == estimateItemId } ?:
            aggregateProductByGuid(estimateId, productGuid)
        } else {
            aggregateProductByGuid(estimateId, productGuid)
        }

        estimateItem?.let {
            // An existing positive id is kept; an aggregate supplies -1.
            if (currentInfo.estimateItemId <= 0) currentInfo.estimateItemId = it.id ?: -1
            // When nothing is found, qty and totalPrice keep their old values, which are 0 for new
            // info.
            currentInfo.qtyInEstimate = it.qty.toDouble()
            currentInfo.totalPrice = it.totalPrice
        }

        return currentInfo
    }

    /**
     * This is the read-only view of changes for collectors.
     */
    val readonlyChanges: StateFlow<EstimateIdWithDateTime?> =  changes.asStateFlow()

}
