/*
 * Gson model for a refund reply holding an optional order and an optional message.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Order

data class RefundOrderData(
    @SerializedName("order")
    val order: Order?,
    @SerializedName("message")
    val message: String?
)
