/*
 * Gson maps the JSON strings "POINTS", "AB" and "DISCOUNT" to the matching constants through
 * SerializedName.
 */
package ru.cynetro.petrovich.main.data.remote.model.special

import com.google.gson.annotations.SerializedName

enum class ApiSpecialForYouProfitType {

    @SerializedName("POINTS")
    POINTS,
    @SerializedName("AB")
    AB,
    @SerializedName("DISCOUNT")
    DISCOUNT
}
