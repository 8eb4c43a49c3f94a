/*
 * Builds the product-image analytics event for a gallery of the given type, sending the type's
 * paramName together with the item name and code.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductGalleryAnalyticType

/**
 * The constructor takes the name before the code, unlike most sibling events, so positional
 * arguments must follow this order.
 */
class FbAmProductOpenGalleryEvent(private val productName: String,
                                  private val productCode: Long,
                                  private val type: ProductGalleryAnalyticType
) : BaseFireBaseAndAppMetricaEvent() {

    override val eventName: String
        get() = "product_image"

    override val params: List<Pair<String, Any>>
        get() = listOf(
            "type" to type.paramName,
            "item_name" to productName,
            "item_id" to productCode
        )
}
