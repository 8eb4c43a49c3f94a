/*
 * Converts a delivery price response into the checkout DeliveryPrice model. Missing text becomes
 * empty, missing flags become false and missing amounts become zero. The moving-cart data and the
 * per-type prices go through the two injected mappers.
 */
package app.checkout4

import app.delivery.DeliveryPrice
import app.delivery.mapper.DeliveryPriceByTypeMapper
import app.delivery.mapper.MoveCartToCityMapper
import app.delivery2.DeliveryPriceDetails
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero

class DeliveryPriceMapper(
    val moveCartToCityMapper: MoveCartToCityMapper,
    val deliveryPriceByTypeMapper: DeliveryPriceByTypeMapper
) {
    fun toCheckoutModel(apiModel: DeliveryPriceDetails): DeliveryPrice {
        // A blank or all-zero GUID means no lifting region
        val liftingRegionGuid = apiModel.liftingRegion.takeUnless {
            it.isNullOrBlank() || it == "00000000-0000-0000-0000-000000000000"
        }
        val currentRegionGuid = apiModel.crewRegionGuid.orEmpty()
        val vehicleId = apiModel.vehicleId.orEmpty()
        // With a false default, an absent flag counts as not forbidden, and below as not manual
        // and not a valid coupon.
        val isForbiddenRegion = apiModel.isForbiddenRegion.booleanOrDefault(false)
        val isDeliveryCalculationsManual = apiModel.isManualDeliveryCalculation.booleanOrDefault(false)
        val moveCartToCity = moveCartToCityMapper.toDomain(apiModel.moveCartToCity)
        val deliveryPrices = deliveryPriceByTypeMapper.mapToDeliveryPrices(apiModel.deliveryPrice)
        // An absent minimum lifting price maps to 0.0 rather than null.
        val liftingPrice = apiModel.liftingMinPrice.doubleOrZero()
        val isValidCoupon = apiModel.isValidCoupon.booleanOrDefault(false)
        val couponMessage = apiModel.couponMessage.orEmpty()
        val couponDenomination = apiModel.couponDenomination.doubleOrZero()
        // Arguments are positional, so their order must match the DeliveryPrice constructor. The
        // lifting region, which may be null, goes eighth.
        return DeliveryPrice(
            currentRegionGuid,
            vehicleId,
            isForbiddenRegion,
            isDeliveryCalculationsManual,
            moveCartToCity,
            deliveryPrices,
            liftingPrice,
            liftingRegionGuid,
            isValidCoupon,
            couponMessage
        )
    }
}
