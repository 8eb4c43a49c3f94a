package app.checkout.request

import api.promo.GeoPoint2 as GeoPoint
import com.google.gson.annotations.SerializedName

class PickupDeliveryBody(
    @SerializedName("coords") private val coordinates: GeoPoint
) {
    /**
     * Fixed values: a pickup body never carries a delivery date and always sends a false height
     * limit.
     */
    @SerializedName(
        value = "delivery_date",
        alternate = ["deliveryDate"]
    ) private val deliveryDate: Int? = null

    @SerializedName(
        value = "is_height_limit",
        alternate = ["isHeightLimit"]
    ) private val isHeightLimit: Boolean = false
}
