/*
 * Gson request body with a city id and an optional cart operation that defaults to null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class MoveCartParams(
    @SerializedName("cityId")
    val cityId: String?,
    @SerializedName("operation")
    val operation: MoveCartOperation? = null
)
