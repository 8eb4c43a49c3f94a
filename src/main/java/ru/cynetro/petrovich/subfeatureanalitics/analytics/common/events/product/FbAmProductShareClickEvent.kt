/*
 * Describes a product share tap as an analytics event. It carries the product's code and name
 * under the same item keys the other product events use.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProductShareClickEvent(
    private val productCode: Long,
    private val productName: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "product_share"
    /**
     * The code stays a Long inside the Any slot, so the value keeps its numeric type.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName
        )
}
