/*
 * Carries an order's payment title and pay-till value as raw strings, each defaulting to null.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderPaymentFeatures(
        @SerializedName(value = "paymentTitle", alternate = ["payment_title"]) var paymentTitle: String? = null,
        @SerializedName(value = "payTill", alternate = ["pay_till"]) var payTill: String? = null
)
