/*
 * Gson request body sending a loyalty card number under "number".
 */
package ru.cynetro.petrovich.data.remote.requestsparams.loyalty

import com.google.gson.annotations.SerializedName

data class AddLoyaltyCardParams(
    @SerializedName("number") val number: String
)
