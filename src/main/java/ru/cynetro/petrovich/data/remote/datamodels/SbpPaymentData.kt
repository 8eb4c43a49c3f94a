/*
 * Gson model that reads one string from either the payload or payLoad JSON key.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class SbpPaymentData(
    @SerializedName(value = "payload", alternate = ["payLoad"])
    val payLoad: String
)
