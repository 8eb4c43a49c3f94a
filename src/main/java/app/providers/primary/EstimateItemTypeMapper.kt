/*
 * Translates each API estimate item type into the core EstimateItemType constant of the same name,
 * one to one.
 */
package app.providers.primary

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.remote.model.ApiEstimateItemType

class EstimateItemTypeMapper {

    fun toEstimateItemType(api: ApiEstimateItemType): EstimateItemType {
        // The when has no else branch, so a new ApiEstimateItemType constant stops this from
        // compiling until it is mapped here.
        return when (api) {
            ApiEstimateItemType.STAGE -> EstimateItemType.STAGE
            ApiEstimateItemType.PRODUCT_AGGREGATION -> EstimateItemType.PRODUCT_AGGREGATION
            ApiEstimateItemType.PRODUCT -> EstimateItemType.PRODUCT
            ApiEstimateItemType.SERVICE -> EstimateItemType.SERVICE
            ApiEstimateItemType.BRO_PRODUCT -> EstimateItemType.BRO_PRODUCT
            ApiEstimateItemType.BRO_SERVICE -> EstimateItemType.BRO_SERVICE
        }
    }
}
