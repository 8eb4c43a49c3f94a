/*
 * Maps an API stage-or-item tree into the core EstimateStageOrItem. Stages hold child stages in
 * stageList and leaf products in productList: toEstimateStageOrItem calls itself for each
 * stageList entry, while productList entries go to EstimateItemMapper and items entries to
 * EstimateItemIdWithQtyMapper. One call therefore converts a whole subtree, however deep the API
 * nests it.
 */
package app.providers.primary

import api.estimate.ApiEstimateStageOrItem
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToLong
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

class EstimateStageOrItemMapper(
    private val estimateItemTypeMapper: EstimateItemTypeMapper,
    private val estimateItemMapper: EstimateItemMapper,
    private val estimateItemIdWithQtyMapper: EstimateItemIdWithQtyMapper
) {

    fun toEstimateStageOrItem(stageOrItem: ApiEstimateStageOrItem?): EstimateStageOrItem {
        // A missing item or type defaults to PRODUCT, as in EstimateItemMapper.
        val type = stageOrItem?.type?.let { estimateItemTypeMapper.toEstimateItemType(it) } ?: EstimateItemType.PRODUCT

        // id goes through the string helper here, not the long one used for EstimateItem. Absent
        // stageList or productList become empty lists, but absent items stays null. incrementStep
        // is null here rather than 1.0; isStagesOrProductsHidden starts false and
        // estimateStageItemLocalType null, as neither comes from the API.
        return EstimateStageOrItem(
            type = type,
            id = stageOrItem?.id.stringOrEmpty(),
            title = stageOrItem?.title.stringOrEmpty(),
            totalPrice = (stageOrItem?.totalPrice.doubleOrZero() * 100).roundToLong(),
            xlsLink = stageOrItem?.xlsLink,
            stageList = stageOrItem?.stageList?.map { toEstimateStageOrItem(it) } ?: emptyList(),
            productList = stageOrItem?.productList?.map { estimateItemMapper.toEstimateItem(it) } ?: emptyList(),
            productId = stageOrItem?.productId,
            code = stageOrItem?.code,
            isActive = stageOrItem?.isActive.booleanOrDefault(false),
            qty = stageOrItem?.qty.doubleOrZero(),
            price = (stageOrItem?.price.doubleOrZero() * 100).roundToLong(),
            isUnitFloat = stageOrItem?.isUnitFloat.booleanOrDefault(false),
            incrementStep = null,
            unit = stageOrItem?.unit.stringOrEmpty(),
            img = stageOrItem?.img?.values?.firstOrNull(),
            ral = stageOrItem?.ral,
            isColoringPossible = stageOrItem?.isColoringPossible,
            description = stageOrItem?.description,
            items = stageOrItem?.items?.map { estimateItemIdWithQtyMapper.toEstimateItemIdWithQty(it) },
            isStagesOrProductsHidden = false,
            estimateStageItemLocalType = null,
            hasAnalogues = false
        )
    }
}
