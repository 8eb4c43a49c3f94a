/*
 * Gson model splitting cart discounts into total, card, coupon and personal amounts, with the
 * slider part given as points and price.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

class CartTotals {
    @SerializedName("total")
    val total: Double? = null

    @SerializedName("card")
    val card: Double? = null

    @SerializedName("coupons")
    val coupons: Double? = null

    @SerializedName("personal")
    val personal: Double? = null

    @SerializedName("sliders")
    val sliders: PointsPrice? = null
}
