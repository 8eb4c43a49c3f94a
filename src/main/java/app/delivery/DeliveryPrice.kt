/*
 * Holds one delivery price quote. Each constructor argument except crewRegionGuid and vehicleGuid
 * becomes a read-only property.
 */
package app.delivery

import app.delivery.mapper.DeliveryPriceByType

import delivery.map.CityNotice

class DeliveryPrice(
    crewRegionGuid: String,
    vehicleGuid: String,
    isAvailable: Boolean,
    isFreeDelivery: Boolean,
    interval: CityNotice?,
    deliveryPricesByType: ArrayList<DeliveryPriceByType>,
    amount: Double,
    estimate: String?,
    isEnabled: Boolean,
    couponMessage: String,
) {
    val isAvailable = isAvailable
    val isFreeDelivery = isFreeDelivery
    val interval = interval
    /**
     * The caller's ArrayList is exposed as a read-only List view, not a copy, so later changes to
     * that list still show here.
     */
    val deliveryPrices: List<DeliveryPriceByType> = deliveryPricesByType
    val amount = amount
    val estimate = estimate
    val isEnabled = isEnabled
    val couponMessage = couponMessage
}
