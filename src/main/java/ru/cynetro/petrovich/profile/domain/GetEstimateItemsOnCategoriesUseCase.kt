/*
 * Loads an estimate's items grouped by category, enriches them with catalog product details and
 * caches the result per estimate. execute clears the cache entry, fetches and groups the items,
 * and collects distinct non-blank product ids across nested stages. It then loads details for
 * those ids in one call and passes them to the recursive attachProductDetails before storing the
 * result.
 */
package ru.cynetro.petrovich.profile.domain

import estimate.flattenStages
import estimate.cache.EstimateProductCache
import orders.estimate.context.EstimateItemGrouper
import estimates.di.EstimatesRepository
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

class GetEstimateItemsOnCategoriesUseCase(
    private val estimatesRepository: EstimatesRepository,
    private val catalogCoreRepository: ProductDetailsRepository,
    private val tordeTecStorage: EstimateProductCache,
    private val estimateItemsHelper: EstimateItemGrouper,
) : UseCaseUnary<GetEstimateItemsOnCategoriesUseCase.Params, List<EstimateStageOrItem>>() {

    data class Params(val id: Long)

    override suspend fun execute(params: Params): List<EstimateStageOrItem> {
        val estimateId = params.id
        /**
         * Clearing first means that if a later loading step throws, no entry is left for this
         * estimate rather than stale items.
         */
        tordeTecStorage.clearEstimate(estimateId)
        val items = estimatesRepository.getEstimateItemsOnCategories(estimateId)
        val groups = estimateItemsHelper.groupItems(items).flattenStages()
        /**
         * Ids come from nested stage products via flattenProducts plus each stage's own
         * productList; null or blank ids are dropped and duplicates removed, e.g. ["A", "", "A",
         * "B"] becomes ["A", "B"].
         */
        val uniqueProductIds = groups.flatMap { stage ->
            (EstimateStageOrItem.flattenProducts(stage.stageList) + stage.productList).mapNotNull { it.productId.takeIf { productId -> !productId.isNullOrBlank() } }
        }.distinct()
        /**
         * With no ids the catalog is not called, and the grouped stages are cached and returned
         * unchanged.
         */
        if (uniqueProductIds.isEmpty()) {
            tordeTecStorage.addStageItems(estimateId, groups)
            return groups
        }
        val productDetails = catalogCoreRepository.loadProducts(uniqueProductIds)
        val result = attachProductDetails(groups, productDetails)
        tordeTecStorage.addStageItems(estimateId, result)
        return result
    }

    /**
     * Recurses into stageList so every nesting level is enriched, matching details to stages and
     * items by a linear find on guid.
     */
    private fun attachProductDetails(
        stageOrItems: List<EstimateStageOrItem>,
        productDetails: List<ProductDetails>,
    ): List<EstimateStageOrItem> = stageOrItems.map { stage ->
        val stageDetails = productDetails.find { it.guid == stage.productId }
        val stageList = attachProductDetails(stage.stageList, productDetails)
        val productList = stage.productList.map { estimateItem ->
            val details = productDetails.find { it.guid == estimateItem.productId }
            if (details == null) {
                estimateItem
            } else {
                val remains = details.remains
                // Copies the increment step, maps hasAnalogues to isColoringPossible, and flags
                // self-delivery only when remains is present with ONLY_SELF_DELIVERY
                // accessibility.
                estimateItem.copy(
                    incrementStep = details.incrementStep,
                    isColoringPossible = details.hasAnalogues,
                    isOnlySelfDelivery = remains?.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY,
                )
            }
        }
        // A stage always gets its rebuilt lists, but takes incrementStep and isColoringPossible
        // only when its own productId has details.
        if (stageDetails == null) {
            stage.copy(
                stageList = stageList,
                productList = productList,
            )
        } else {
            stage.copy(
                stageList = stageList,
                productList = productList,
                incrementStep = stageDetails.incrementStep,
                isColoringPossible = stageDetails.hasAnalogues
            )
        }
    }
}
