/*
 * Gson request body carrying one flag under the key "isCompleteOrderList".
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class ChangeUserSettingsParams(
    @SerializedName("isCompleteOrderList")
    val isCompleteOrderList: Boolean
)
