/*
 * Describes a tap on a product's specials entry as an analytics event. The specials name is sent
 * alongside the product's code and name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProductSpecialsClickEvent(
    private val specialsName: String,
    private val productCode: Long,
    private val productName: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "product_specials"
    /**
     * The entries come out in list order: the specials name under the generic name key first, then
     * item_id and item_name.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "name" to specialsName,
            "item_id" to productCode,
            "item_name" to productName
        )
}
