/*
 * Builds the product-promo click analytics event, reporting the promo's name under the "name" key
 * next to the item id and name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProductPromoClickEvent(
    private val productCode: Long,
    private val productName: String,
    private val promoName: String
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_promo"

    /**
     * A fresh list is built on every read of params.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "name" to promoName
        )
}
