/*
 * Gson request body carrying a product id and a fractional amount.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class AddProductsToEstimateParams(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("amount")
    val amount: Float
)
