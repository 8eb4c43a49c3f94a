/*
 * Maps a payment credential JSON object for Gson, with the crypto data nested under the "3DS" key
 * and every other field optional.
 */
package ru.cynetro.petrovich.data.model.spay

import com.google.gson.annotations.SerializedName

/**
 * Only cryptoDataJson is declared non-null, but Gson does not check Kotlin nullability, so a
 * payload without "3DS" can still leave it null.
 */
data class PaymentCredentialJson(
    @SerializedName("3DS")
    val cryptoDataJson: CryptoDataJson,
    @SerializedName("payment_card_brand")
    val payment_card_brand: String?,
    @SerializedName("payment_currency_type")
    val payment_currency_type: String?,
    @SerializedName("payment_eco_opt_in")
    val payment_eco_opt_in: Boolean?,
    @SerializedName("payment_last4_dpan")
    val payment_last4_dpan: String?,
    @SerializedName("payment_last4_fpan")
    val payment_last4_fpan: String?,
    @SerializedName("merchant_ref")
    val merchant_ref: String?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("recurring_payment")
    val recurring_payment: Boolean?,
    @SerializedName("payment_shipping_method")
    val payment_shipping_method: String?
)
