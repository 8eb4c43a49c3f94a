/*
 * Gson maps the JSON strings POINTS and RUB onto these constants.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class ProfitType {
    @SerializedName("POINTS")
    POINTS,
    @SerializedName("RUB")
    RUB,
}
