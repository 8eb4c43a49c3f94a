/*
 * Gson model wrapping the single url field of a JSON response.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class PartsPaymentData(
    @SerializedName("url")
    val url: String
)
