package app.delivery2

import com.google.gson.annotations.SerializedName
import delivery.settings.DeliveryPrice

/** The delivery check for an address (`checkout/v2/delivery/price`); every field stays null when its key is missing. */
class DeliveryPriceDetails(
    @SerializedName("crew_region_guid") val crewRegionGuid: String?,
    @SerializedName("vehicle_id") val vehicleId: String?,
    @SerializedName("lifting_region") val liftingRegion: String?,
    @SerializedName("is_forbidden_region") val isForbiddenRegion: Boolean?,
    @SerializedName("is_manual_delivery_calculation") val isManualDeliveryCalculation: Boolean?,
    @SerializedName("move_cart_to_city") val moveCartToCity: MoveCartToCity?,
    @SerializedName("delivery_price") val deliveryPrice: List<DeliveryPrice?>?,
    @SerializedName("lifting_min_price") val liftingMinPrice: Double?,
    @SerializedName("is_valid_coupon") val isValidCoupon: Boolean?,
    @SerializedName("coupon_message") val couponMessage: String?,
    @SerializedName("coupon_denomination") val couponDenomination: Double?,
) {
    /** The city whose shops deliver to the address, when it is not the buyer's. */
    class MoveCartToCity(
        @SerializedName("city_code") val cityCode: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("notice") val notice: String?,
    )
}
