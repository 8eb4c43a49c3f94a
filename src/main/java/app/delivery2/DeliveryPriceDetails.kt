/*
 * Holds the delivery price answer as Gson fills it: every field is nullable and starts null, so an
 * absent JSON key stays null, and each field accepts both its snake_case and camelCase name.
 */
package app.delivery2

import com.google.gson.annotations.SerializedName
import delivery.settings.DeliveryPrice

/** The delivery prices for an address as the backend sends them (read by DeliveryPriceMapper). */
class DeliveryPriceDetails {
    /**
     * DeliveryPriceMapper treats a blank or all-zero value as no lifting region and keeps it null.
     */
    @SerializedName(value = "lifting_region", alternate = ["liftingRegion"])
    var liftingRegion: String? = null

    @SerializedName(value = "crew_region_guid", alternate = ["crewRegionGuid"])
    var crewRegionGuid: String? = null

    @SerializedName(value = "vehicle_id", alternate = ["vehicleId"])
    var vehicleId: String? = null

    @SerializedName(value = "is_forbidden_region", alternate = ["isForbiddenRegion"])
    var isForbiddenRegion: Boolean? = null

    @SerializedName(value = "is_manual_delivery_calculation", alternate = ["isManualDeliveryCalculation"])
    var isManualDeliveryCalculation: Boolean? = null

    /**
     * Becomes a city notice only when its city code is non-blank; otherwise the mapper yields
     * null.
     */
    @SerializedName(value = "move_cart_to_city", alternate = ["moveCartToCity"])
    var moveCartToCity: MoveCartToCity? = null

    /**
     * Both the list and its elements may be null; DeliveryPriceByTypeMapper receives it unchanged.
     */
    @SerializedName(value = "delivery_price", alternate = ["deliveryPrice"])
    var deliveryPrice: List<DeliveryPrice?>? = null

    /**
     * Null reads as 0.0 in the mapper, like the other numbers here.
     */
    @SerializedName(value = "lifting_min_price", alternate = ["liftingMinPrice"])
    var liftingMinPrice: Double? = null

    @SerializedName(value = "is_valid_coupon", alternate = ["isValidCoupon"])
    var isValidCoupon: Boolean? = null

    @SerializedName(value = "coupon_message", alternate = ["couponMessage"])
    var couponMessage: String? = null

    @SerializedName(value = "coupon_denomination", alternate = ["couponDenomination"])
    var couponDenomination: Double? = null

    /** The city whose shops deliver to the address, when it is not the cart's city. */
    class MoveCartToCity {
        /**
         * A null or blank code makes MoveCartToCityMapper return null, whatever the title and
         * notice hold.
         */
        @SerializedName(value = "city_code", alternate = ["cityCode"])
        var cityCode: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("notice")
        var notice: String? = null
    }
}
