/*
 * Plain class rather than a data class, so instances compare by identity; it holds one optional
 * deviceId.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

class TempRegistrationParams(
    @SerializedName("deviceId")
    val deviceId: String?
)
