/*
 * Gson request body for a phone and pincode that sends the device id under the lowercase key
 * "deviceid".
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class LoginByPhoneParams(
    @SerializedName("phone")
    var phone: String,
    @SerializedName("pincode")
    var pincode: String,
    @SerializedName("deviceid")
    val deviceId: String
)
