/*
 * Gson model of a cart's loyalty points: a total plus accruing and spending details, all nullable.
 */
package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

data class CartPoints(
    @SerializedName("total") val total: Float?,
    @SerializedName("accruing") val accruing: PointsAccruing?,
    @SerializedName("spending") val spending: PointsSpending?
)
