package app.providers.primary

import api.estimate.ApiEstimateItemIdWithProductId
import app.estimate.model.EstimateItemIdWithProductId

/** Maps an estimate item id with the product it holds. */
class EstimateItemIdWithProductIdMapper {
    fun toEstimateItemIdWithProductId(apiItem: ApiEstimateItemIdWithProductId?) =
        EstimateItemIdWithProductId(apiItem?.productId, apiItem?.estimateItemId)
}
