/*
 * Builds the in-stock analytics event for a product from its code and name; unlike the other
 * product events, the "type" parameter is not passed in but is always the literal "pickup".
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

data class FbAmProductInstockOpenEvent(private val productCode: Long, private val productName: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_instock"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "type" to "pickup"
        )
}
