/*
 * Two card kinds; Gson maps the JSON strings "club" and "ub" onto them.
 */
package ru.cynetro.petrovich.data.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Five constants with no data, fields or serialization annotations.
 */
enum class LoyaltyCardType {
    @SerializedName("club")
    CLUB,

    @SerializedName("ub")
    UB
}
