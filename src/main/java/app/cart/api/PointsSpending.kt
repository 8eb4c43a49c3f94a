/*
 * Gson model for the spendable points range, from min to max, with the current value and an
 * optional notice text.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

class PointsSpending {
    @SerializedName("min")
    val min: Float? = null

    @SerializedName("current")
    val current: Float? = null

    @SerializedName("max")
    val max: Float? = null

    @SerializedName("notice")
    val notice: String? = null
}
