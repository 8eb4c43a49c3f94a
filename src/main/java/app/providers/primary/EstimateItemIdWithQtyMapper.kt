/*
 * Converts one API item-and-quantity pair into the core EstimateItemIdWithQty model.
 */
package app.providers.primary

import app.numeric.doubleOrZero
import app.numeric.longOrZero
import api.estimate.ApiEstimateItemIdWithQty
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty

class EstimateItemIdWithQtyMapper {

    /**
     * Every field is read through a safe call, so a null apiItem still yields an object built from
     * the helpers' results.
     */
    fun toEstimateItemIdWithQty(apiItem: ApiEstimateItemIdWithQty?): EstimateItemIdWithQty {
        return EstimateItemIdWithQty(
            estimateItemId = apiItem?.estimateItemId.longOrZero(),
            qty = apiItem?.qty.doubleOrZero()
        )
    }
}
