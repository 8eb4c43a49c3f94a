/*
 * Describes a tap on a "see also" category on a product card as an analytics event. It gives the
 * base event class a fixed event name and three item parameters.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProductSeeAlsoCategoryClickEvent(
    private val productCode: Long,
    private val productName: String,
    private val categoryId: Long
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "product_see_also"
    /**
     * The list is rebuilt on each read. The category is sent as its numeric id under
     * item_category, not as a category name.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "item_category" to categoryId
        )
}
