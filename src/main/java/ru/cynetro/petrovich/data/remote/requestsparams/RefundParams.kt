/*
 * Request body with one required phone string, which Gson sends under the key userPhone.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class RefundParams(
    @SerializedName("userPhone")
    val userPhone: String
)
