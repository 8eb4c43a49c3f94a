/*
 * Gson-mapped price for an interval type; the lifting flag accepts both camelCase and snake_case
 * JSON keys.
 */
package ru.cynetro.petrovich.data.model.checkout

import com.google.gson.annotations.SerializedName

data class DeliveryIntervalPrice(
    @SerializedName("type") val type: String,
    @SerializedName("price") val price: Float?,
    @SerializedName(value = "isCourierLifting", alternate = ["is_courier_lifting"]) val isCourierLifting: Boolean?
)
