/*
 * Request body for checkout delivery: coordinates, an optional delivery date and coupon number,
 * and a required height-limit flag, written under snake_case keys. With default Gson settings,
 * null date or coupon values are left out of the output.
 */
package app.checkout.request

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

class CheckoutDeliveryBody(
    @SerializedName("coords") private val coordinates: GeoPoint2,
    @SerializedName(
        value = "delivery_date",
        alternate = ["deliveryDate"]
    ) private val deliveryDate: Long?,
    @SerializedName(
        value = "coupon_number",
        alternate = ["couponNumber"]
    ) private val couponNumber: String?,
    @SerializedName(
        value = "is_height_limit",
        alternate = ["isHeightLimit"]
    ) private val isHeightLimit: Boolean
)
