/*
 * Builds the review-send analytics event from the product code, name, review type and an optional
 * rating.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

class FbAmProductReviewSendEvent(
    private val productCode: Long,
    private val productName: String,
    private val type: ProductReviewsAnalyticType,
    private val rating: Int?
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_review_send"

    // The rating is only reported when one was given
    override val params: List<Pair<String, Any>>
        get() = mutableListOf<Pair<String, Any>>(
            "item_id" to productCode,
            "item_name" to productName,
            "type" to type.analyticName
        ).apply {
            // With rating = 4 the list ends with "rating" to 4, giving four pairs; with null it
            // stays at three pairs, and a rating of 0 is still added.
            rating?.let { add("rating" to it) }
        }
}
