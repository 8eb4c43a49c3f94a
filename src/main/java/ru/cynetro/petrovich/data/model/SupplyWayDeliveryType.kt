/*
 * Delivery timing kinds, which Gson reads from the lowercase JSON strings on each constant.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class SupplyWayDeliveryType {
    @SerializedName("today")
    TODAY,
    @SerializedName("tomorrow")
    TOMORROW,
    @SerializedName("date")
    DATE,
    @SerializedName("regional")
    REGIONAL,
    /**
     * Only the literal "unknown" maps here; by default, Gson reads any other unmatched string as
     * null.
     */
    @SerializedName("unknown")
    UNKNOWN,
}
