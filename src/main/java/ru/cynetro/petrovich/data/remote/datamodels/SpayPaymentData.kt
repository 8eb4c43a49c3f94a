/*
 * Gson model wrapping a single orderId string from the JSON.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class SpayPaymentData(
    @SerializedName("orderId")
    val orderId: String
)
