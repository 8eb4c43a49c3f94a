/*
 * Maps delivery type strings from JSON onto constants by serialized name; Gson also writes each
 * constant back out as that same lowercase string.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductDeliveryType {
    @SerializedName("today")
    TODAY,
    @SerializedName("tomorrow")
    TOMORROW,
    @SerializedName("date")
    DATE,
    @SerializedName("regional")
    REGIONAL,
    @SerializedName("in_three_days")
    IN_THREE_DAYS,
    @SerializedName("handyman_remote_warehouse")
    HANDYMAN_REMOTE_WAREHOUSE
}
