/*
 * Request body for a full registration, with every field nullable so a caller can leave any of
 * them unset.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class RegistrationParams(
    @SerializedName("cardNumber")
    val cardNumber: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("lastName")
    val secondName: String?,

    @SerializedName("deviceid")
    val deviceId: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("pincode")
    private val pincode: String?
)
