/*
 * Describes the estimate_delete_product analytics event for one estimate, sending the product's
 * name and code with it.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmEstimateDeleteProductEvent(
    private val estimateId: Long,
    private val productName: String,
    private val productCode: Long
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "estimate_delete_product"
    /**
     * The product fields go out under item_name and item_id rather than under their own names, and
     * estimate_id comes first.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(*
            arrayOf<Pair<String, Any>>(Pair("estimate_id", estimateId), Pair("item_name", productName), Pair("item_id", productCode))
        )
}
