/*
 * Gson response wrapper carrying the nullable string read from "eyezoneKey".
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class EyezonData(
    @SerializedName("eyezoneKey")
    val eyezoneKey: String?
)
