/*
 * Builds the reviews-list analytics event for a product, sending the same three parameters as the
 * other review events under its own event name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

/**
 * This is not a data class, so two instances holding equal values are not equal.
 */
class FbAmProductReviewsListOpenEvent(
    private val productCode: Long,
    private val productName: String,
    private val type: ProductReviewsAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_reviews_list"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "type" to type.analyticName
        )
}
