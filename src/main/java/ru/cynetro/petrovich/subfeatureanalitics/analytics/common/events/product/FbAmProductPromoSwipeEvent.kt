/*
 * Builds the product-promo swipe analytics event, reporting which block was swiped through the
 * block's paramName, along with the item id and name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import android.util.Log
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

data class FbAmProductPromoSwipeEvent(
    private val blockName: AnalyticsBlockName,
    private val productName: String,
    private val productCode: Long
) : BaseFireBaseAndAppMetricaEvent() {

    /**
     * Writes a debug log line on every construction, including copies made through the data class
     * copy().
     */
    init {
        Log.d("137180", "FbAmProductPromoSwipeEvent(${blockName.paramName})")
    }

    override val eventName: String
        get() = "product_promo_swipe"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "block_name" to blockName.paramName
        )
}
