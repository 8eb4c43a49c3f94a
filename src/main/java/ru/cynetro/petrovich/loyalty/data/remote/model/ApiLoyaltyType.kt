/*
 * Loyalty types as sent over the wire; Gson maps each constant to and from its @SerializedName
 * string.
 */
package ru.cynetro.petrovich.loyalty.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiLoyaltyType {

    @SerializedName("ub")
    UB,

    @SerializedName("club")
    CLUB,

    @SerializedName("need_choose")
    NEED_CHOOSE,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("add_to_profile")
    ADD_TO_PROFILE
}
