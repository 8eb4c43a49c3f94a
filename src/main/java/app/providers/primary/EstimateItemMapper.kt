/*
 * Builds the core EstimateItem from an API item, resolving its type through EstimateItemTypeMapper
 * and its nested id-and-quantity entries through EstimateItemIdWithQtyMapper.
 */
package app.providers.primary

import api.estimate.ApiEstimateItem
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToLong
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType

class EstimateItemMapper(
    private val estimateItemTypeMapper: EstimateItemTypeMapper,
    private val estimateItemIdWithQtyMapper: EstimateItemIdWithQtyMapper
) {

    fun toEstimateItem(item: ApiEstimateItem?): EstimateItem {
        // A null item or a null type both fall back to PRODUCT, so the result always has a type.
        val type = item?.type?.let { estimateItemTypeMapper.toEstimateItemType(it) } ?: EstimateItemType.PRODUCT

        // Prices are scaled to kopecks with rounding, e.g. price 0.5 becomes 50. img takes the
        // first of img's values, or null when there are none. items stays null when the API sends
        // none, rather than becoming an empty list. incrementStep and hasAnalogues are fixed at
        // 1.0 and false here, not read from the API.
        return EstimateItem(
            type = type,
            id = item?.id.longOrZero(),
            title = item?.title.stringOrEmpty(),
            totalPrice = (item?.totalPrice.doubleOrZero() * 100).roundToLong(),
            productId = item?.productId,
            code = item?.code,
            isActive = item?.isActive.booleanOrDefault(false),
            qty = item?.qty.doubleOrZero(),
            price = (item?.price.doubleOrZero() * 100).roundToLong(),
            isUnitFloat = item?.isUnitFloat.booleanOrDefault(false),
            unit = item?.unit.stringOrEmpty(),
            img = item?.img?.values?.firstOrNull(),
            ral = item?.ral,
            isColoringPossible = item?.isColoringPossible,
            description = item?.description,
            items = item?.items?.map { estimateItemIdWithQtyMapper.toEstimateItemIdWithQty(it) },
            incrementStep = 1.0,
            hasAnalogues = false,
        )
    }
}
