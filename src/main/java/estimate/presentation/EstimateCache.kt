package estimate.presentation

import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

class EstimateCache(val id: Long) {
    /**
     * Linked maps keep insertion order, so iteration follows the order entries were added.
     */
    val itemsById = linkedMapOf<Long, EstimateStageOrItem>()
    val stagesById = linkedMapOf<Long, EstimateStageOrItem.Stage>()
    val productsById = linkedMapOf<Long, ItemEstimateProductInfo>()
}
