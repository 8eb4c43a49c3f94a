/*
 * Gson request body with a title, a product id and an amount that may be null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class CreateEstimateParams(
    @SerializedName("title")
    val title: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("amount")
    val amount: Float?
)
