/*
 * Lists the campaign kinds, each bound by Gson to the identical JSON string.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class CampaignType {
    @SerializedName("POINTS")
    POINTS,

    @SerializedName("DISCOUNT")
    DISCOUNT,

    @SerializedName("PRICE")
    PRICE,

    @SerializedName("AB")
    AB;
}
