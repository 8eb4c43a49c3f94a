/*
 * Lists the campaign kinds the API sends. Gson matches each constant to its upper-case JSON
 * string.
 */
package ru.cynetro.petrovich.commoncore.data.network.api

import com.google.gson.annotations.SerializedName

enum class ApiActionCampaignType() {
    @SerializedName("POINTS")
    POINTS,

    @SerializedName("DISCOUNT")
    DISCOUNT,

    @SerializedName("PRICE")
    PRICE,

    @SerializedName("AB")
    AB,

    @SerializedName("GIFT")
    GIFT,
}
