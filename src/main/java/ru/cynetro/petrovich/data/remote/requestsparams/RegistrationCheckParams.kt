/*
 * Request body with a required email and a required phone, both non-null strings.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class RegistrationCheckParams(

    @SerializedName("email")
    val email: String,

    @SerializedName("phone")
    val phone: String

)
