/*
 * Request body for putting a kit into the cart by id and amount; operation defaults to SET unless
 * the caller passes another value.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.cart

import com.google.gson.annotations.SerializedName

data class PutKitToCartParams(
    @SerializedName("kitId")
    var kitId: String,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("operation")
    var operation: PutKitOperation = PutKitOperation.SET
)
