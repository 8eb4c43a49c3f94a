/*
 * Loads one page of estimate items of the product type, then fills them in with catalog details.
 * The page index comes from the offset. Items with a product id get their step, analogue flag,
 * available quantity and self-delivery flag from the product whose guid matches. Unmatched items
 * are kept unchanged. When the rows loaded so far reach the server's total,
 * lastBroProductsLoadedCallback is invoked.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.estimatescore.data.model.Direction
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.RequestedEstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.Sort

internal class EstimateBroProductsPagingSource(
    private val catalogCoreRepository: ProductDetailsRepository,
    private val estimatesRepository: EstimatesRepository,
    private val estimateId: Long,
    private val lastBroProductsLoadedCallback: () -> Unit,
) : BasePagingSource<EstimateItem>() {

    /**
     * Always null; passed to the repository as is, together with direction.
     */
    private val sort: Sort? = null
    private val direction: Direction? = null

    override suspend fun fetchPage(offset: Int, loadSize: Int): List<EstimateItem> {
        // Treats 40 as the page size, so an offset of 80 gives page 2.
        val page = offset / 40
        val result = estimatesRepository.getEstimateItemsList(estimateId, RequestedEstimateItemType.BRO_PRODUCT, page, loadSize, sort, direction)
        val estimateItems = result.estimateItems
        // Only items that have a product id are looked up in the catalog.
        val availableProductIds = estimateItems.mapNotNull { it.productId }
        val estimateItemsResult = mutableListOf<EstimateItem>()
        // No catalog request is made when no item has a product id.
        if (availableProductIds.isEmpty()) {
            estimateItemsResult.addAll(estimateItems)
        } else {
            catalogCoreRepository.loadProducts(availableProductIds).let { products ->
                estimateItems.forEach { item ->
                    val details = products.firstOrNull { product -> product.guid == item.productId }
                    if (details == null) {
                        // not found in the catalog: keep the item as it is
                        estimateItemsResult.add(item)
                    } else {
                        estimateItemsResult.add(
                            item.copy(
                                incrementStep = details.incrementStep,
                                hasAnalogues = details.hasAnalogues,
                                availableQty = details.remains?.delivery?.list.orEmpty().takeIf { it.isNotEmpty() }?.firstNotNullOfOrNull { it.total },
                                isOnlySelfDelivery = details.remains?.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY,
                            )
                        )
                    }
                }
            }
        }

        // simple logic to know last page
        if (estimateItemsResult.size + page * 40 == result.total) {
            lastBroProductsLoadedCallback()
        }

        return estimateItemsResult
    }
}
