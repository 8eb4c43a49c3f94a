/*
 * Pairs a points amount with a price, both nullable Doubles read from JSON.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

class PointsPrice {
    @SerializedName("points")
    val points: Double? = null

    @SerializedName("price")
    val price: Double? = null
}
