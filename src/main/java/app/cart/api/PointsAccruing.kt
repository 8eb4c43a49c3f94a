/*
 * Gson model for accrued points: an overall total plus separate amounts read from order, vendor,
 * big_purchase or bigPurchase, personal and markup.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

class PointsAccruing {
    @SerializedName("total")
    val total: Double? = null

    @SerializedName("order")
    val order: Double? = null

    @SerializedName("vendor")
    val vendor: Double? = null

    @SerializedName(value = "big_purchase", alternate = ["bigPurchase"])
    val bigPurchase: Double? = null

    @SerializedName("personal")
    val personal: Double? = null

    @SerializedName("markup")
    val markup: Double? = null
}
