/*
 * Builds the product-description analytics event: a fixed name with the product code and name,
 * plus the analyticsName of the given ProductDescriptionAnalyticType rather than the type object
 * itself.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductDescriptionAnalyticType

/**
 * As a data class, two events with the same three values compare equal.
 */
data class FbAmProductDescriptionOpenEvent(
    private val productCode: Long,
    private val productName: String,
    private val type: ProductDescriptionAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_description"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "item_id" to productCode,
            "item_name" to productName,
            "type" to type.analyticsName
        )
}
