/*
 * Gson request body with a login, password and device id, any of which may be null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class LoginParams(
    @SerializedName("login")
    val login: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("deviceid")
    val deviceId: String?
)
