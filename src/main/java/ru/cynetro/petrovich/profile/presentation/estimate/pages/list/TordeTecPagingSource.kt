/*
 * Loads one page of an estimate's product items and enriches each item with catalog details:
 * increment step, analogues, available quantity and self-delivery-only access. Data flows from
 * `EstimatesRepository` to `ProductDetailsRepository`, which is queried by product id. The merged
 * list is stored in `EstimateProductCache`. The end check then calls `lastProductsLoadedCallback`
 * when this page completes the estimate's total.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import estimates.di.EstimatesRepository
import estimate.cache.EstimateProductCache
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.estimatescore.data.model.Direction
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.RequestedEstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.Sort

class TordeTecPagingSource(
    private val catalogCoreRepository: ProductDetailsRepository,
    private val estimatesRepository: EstimatesRepository,
    private val estimateId: Long,
    private val tordeTecStorage: EstimateProductCache,
    private val lastProductsLoadedCallback: () -> Unit
) : BasePagingSource<EstimateItem>() {

    /**
     * Both values stay null, so every request is sent without sort or direction.
     */
    private val sort: Sort? = null
    private val direction: Direction? = null

    override suspend fun fetchPage(pos: Int, size: Int): List<EstimateItem> {
        // pages are counted in steps of 40 items
        val page = pos / 40
        // For example, pos 80 gives page 2, while `size` is passed through unchanged.
        val tordeTecData = estimatesRepository.getEstimateItemsList(
            estimateId,
            RequestedEstimateItemType.PRODUCT,
            page,
            size,
            sort,
            direction
        )
        val productsList = tordeTecData.estimateItems
        // Items without a `productId` are left out of the lookup but still stay in the page.
        val ids = productsList.mapNotNull { it.productId }
        val items: MutableList<EstimateItem> = mutableListOf()
        // When no item has a `productId`, the catalog is not queried and the items pass through
        // unchanged.
        if (ids.isEmpty()) {
            items.addAll(productsList)
        } else {
            val loadProducts = catalogCoreRepository.loadProducts(ids)
            productsList.forEach { item ->
                val productDetails =
                    loadProducts.firstOrNull { productDetails -> productDetails.guid == item.productId }
                if (productDetails == null) {
                    items.add(item)
                } else {
                    // This is the first non-null `total` in the delivery list. It is null when the
                    // list is missing, empty or has no totals.
                    val delivery =
                        productDetails.remains?.delivery?.list?.takeIf { deliveries -> deliveries.isNotEmpty() }
                            ?.mapNotNull { it.total }?.firstOrNull()
                    val onlySelfDelivery =
                        productDetails.remains?.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY
                    items.add(item.copy(incrementStep = productDetails.incrementStep, hasAnalogues = productDetails.hasAnalogues, availableQty = delivery, isOnlySelfDelivery = onlySelfDelivery))
                }
            }
        }
        // Items are cached before the end-of-list check, including the last page.
        tordeTecStorage.addEstimateItems(estimateId, items)

        // Only exact equality triggers the callback. For example, page 2 with 15 items and a total
        // of 95 gives 15 + 80 = 95.
        if (items.size + page * 40 == tordeTecData.total) {
            lastProductsLoadedCallback.invoke()
        }
        return items
    }
}
