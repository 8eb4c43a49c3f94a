/*
 * Builds the analytics event for a click on adding a product review, reporting the review type
 * through its analyticName together with the product code and name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

class FbAmProductReviewAddClickEvent(private val productCode: Long,
                                     private val productName: String,
                                     private val type: ProductReviewsAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_review_add"

    /**
     * Each read builds a new list, and the type is sent as its analyticName string.
     */
    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "type" to type.analyticName
        )
}
