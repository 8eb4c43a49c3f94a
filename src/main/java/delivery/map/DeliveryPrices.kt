/*
 * Delivery prices per type with optional text, a free-delivery flag and an optional minimum price.
 */
package delivery.map

import app.delivery.mapper.DeliveryPriceByType

class DeliveryPrices(
    val deliveryPrices: List<DeliveryPriceByType>,
    val text: String?,
    val isFree: Boolean,
    val minimumPrice: Double?
)
