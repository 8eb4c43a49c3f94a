/*
 * Builds the open-reviews analytics event for a product; its parameters match those of the
 * review-add and reviews-list events, and only the event name differs.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

class FbAmProductReviewOpenEvent(
    private val productCode: Long,
    private val productName: String,
    private val type: ProductReviewsAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    /**
     * This event name lacks the "product_" prefix that the sibling review events use.
     */
    override val eventName: String
        get() = "open_reviews"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "type" to type.analyticName
        )
}
