/*
 * Loads an estimate's items by id, groups them and flattens them into stages, then adds catalog
 * details to each stage and product. The result is stored in the product cache under the same id
 * before it is returned. Product ids are gathered from nested stages and product lists, so one
 * batch catalog request covers the whole tree. attachProductDetails matches details by guid and
 * recurses through each stage's stageList.
 */
package ru.cynetro.petrovich.profile.domain

import estimate.cache.EstimateProductCache
import estimate.flattenStages
import estimates.di.EstimatesRepository
import orders.estimate.context.EstimateItemGrouper
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.repository.ProductDetailsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

class GetEstimateItemsOnRoomsOrWorkTypesUseCase(
    private val estimatesRepository: EstimatesRepository,
    private val catalogCoreRepository: ProductDetailsRepository,
    private val tordeTecStorage: EstimateProductCache,
    private val estimateItemsHelper: EstimateItemGrouper,
) : UseCaseUnary<GetEstimateItemsOnRoomsOrWorkTypesUseCase.Params, List<EstimateStageOrItem>>() {

    data class Params(
        val id: Long,
    )

    override suspend fun execute(params: Params): List<EstimateStageOrItem> {
        val estimateItems = estimatesRepository.getEstimateItemsOnRoomsOrWorkTypes(params.id)
        val grouped = estimateItemsHelper.groupItems(estimateItems).flattenStages()

        /**
         * Nested products from stageList and the stage's own productList are merged. Blank ids are
         * dropped and duplicates removed, so ids "A", " ", null and "A" yield ["A"].
         */
        val productIds = grouped
            .flatMap { stage ->
                EstimateStageOrItem.flattenProducts(stage.stageList) + stage.productList
            }
            .mapNotNull { item ->
                item.productId?.takeIf { it.isNotBlank() }
            }
            .distinct()

        /**
         * With no usable ids the catalog request is skipped. The grouped list is still cached, so
         * the cache always holds exactly what is returned.
         */
        if (productIds.isEmpty()) {
            tordeTecStorage.addStageItems(params.id, grouped)
            return grouped
        }

        val details = catalogCoreRepository.loadProducts(productIds)
        val detailed = attachProductDetails(grouped, details)

        tordeTecStorage.addStageItems(params.id, detailed)

        return detailed
    }

    companion object {
        /**
         * Each stage and product does a linear search of details, so cost grows with stages times
         * details. A stage or product with no matching guid keeps its own values.
         */
        fun attachProductDetails(
            stages: List<EstimateStageOrItem>,
            details: List<ProductDetails>,
        ): List<EstimateStageOrItem> =
            stages.map { stage ->
                val product = details.find { it.guid == stage.productId }
                // Recursion ends at stages whose stageList is empty.
                val nestedStages = attachProductDetails(stage.stageList, details)
                val nestedProducts = stage.productList.map { item ->
                    val detail = details.find { it.guid == item.productId }
                    // isOnlySelfDelivery is true only when remains is present and its
                    // accessibility equals ONLY_SELF_DELIVERY. A null remains gives false.
                    detail?.let {
                        item.copy(
                            incrementStep = detail.incrementStep,
                            isColoringPossible = detail.hasAnalogues,
                            isOnlySelfDelivery = detail.remains?.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY,
                        )
                    } ?: item
                }

                // A stage's own productId match sets incrementStep and isColoringPossible, but not
                // isOnlySelfDelivery.
                if (product == null) {
                    stage.copy(
                        stageList = nestedStages,
                        productList = nestedProducts,
                    )
                } else {
                    stage.copy(
                        stageList = nestedStages,
                        productList = nestedProducts,
                        incrementStep = product.incrementStep,
                        isColoringPossible = product.hasAnalogues,
                    )
                }
            }
    }
}
