/*
 * Describes a change of the selected unit on a product as an analytics event. The chosen unit
 * string is passed through as given, with no checking.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProductUnitChangeEvent(
    private val selectUnit: String,
    private val productCode: Long,
    private val productName: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "product_unit"
    /**
     * The unit string goes first under the unit key, followed by the usual item_id and item_name
     * pair.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "unit" to selectUnit,
            "item_id" to productCode,
            "item_name" to productName
        )
}
