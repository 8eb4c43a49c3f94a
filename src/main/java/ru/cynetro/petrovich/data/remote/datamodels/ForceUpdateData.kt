/*
 * Holds the nullable Boolean read from "isNeedUpdateApp"; it is null when the key is absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class ForceUpdateData(
    @SerializedName("isNeedUpdateApp")
    val isNeedUpdateApp: Boolean?
)
