/*
 * Describes a product video view as an analytics event. It sends only the product's code and name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

class FbAmProductVideoViewEvent(
    private val productCode: Long,
    private val productName: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String
        get() = "video_view"
    /**
     * The event name video_view has no product_ prefix, but the item parameters match the other
     * product events.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName
        )
}
