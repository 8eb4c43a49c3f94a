/*
 * Gson model of a gift promotion tied to a product, with template, subject, amount condition and
 * promo id.
 */
package api.model4

import com.google.gson.annotations.SerializedName

/**
 * The JSON key link fills isNeedShowLink, so the Kotlin property name never appears in the JSON.
 */
data class ApiProductGift(
    @SerializedName("template")
    val template: String?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("link")
    val isNeedShowLink: Boolean?,
    @SerializedName(value = "amount_condition", alternate = ["amountCondition"])
    val amountCondition: Int?,
    @SerializedName("product")
    val product: ApiProduct?,
    @SerializedName(value = "promo_id", alternate = ["promoId"])
    val promoId: Int?
)
