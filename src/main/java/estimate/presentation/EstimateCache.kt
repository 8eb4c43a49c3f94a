package estimate.presentation

import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo

class EstimateCache(val id: Long) {
    /**
     * Linked maps keep insertion order, so iteration follows the order entries were added. Keyed
     * by product guid: the amount before the changes, the amount now, and the product's analytics.
     */
    val itemsById = linkedMapOf<String, Double>()
    val stagesById = linkedMapOf<String, Double>()
    val productsById = linkedMapOf<String, TordeTecAnalyticInfo>()
}
