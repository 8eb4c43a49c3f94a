/*
 * Gson model of the delivery scheduling options. The three lists are stored nullable and exposed
 * through non-null getters, so callers never see null lists.
 */
package ru.cynetro.petrovich.data.model.checkout

import com.google.gson.annotations.SerializedName

data class DeliveryDates(
    @SerializedName("dates") private val _dates: List<DeliveryDate>?,
    @SerializedName("intervals") private val _intervals: List<DeliveryIntervalType>?,
    @SerializedName("prices") private val _prices: List<DeliveryIntervalPrice>?,
    @SerializedName("description") val description: String?,
    @SerializedName("liftingMinPrice") val liftingMinPrice: Float?,
    @SerializedName(value = "liftingRegion", alternate = ["lifting_region"])
    val liftingRegion: String?,
    @SerializedName("isValidCoupon") val isValidCoupon: Boolean?,
    @SerializedName("couponMessage") val couponMessage: String?,
    @SerializedName("couponDenomination") val couponDenomination: Int?
) {
    /**
     * Returns an empty list when the JSON omitted the key or sent null. Otherwise it returns the
     * deserialized list itself.
     */
    val dates: List<DeliveryDate>
        get() = _dates.orEmpty()

    val intervals: List<DeliveryIntervalType>
        get() = _intervals.orEmpty()

    val prices: List<DeliveryIntervalPrice>
        get() = _prices.orEmpty()
}
