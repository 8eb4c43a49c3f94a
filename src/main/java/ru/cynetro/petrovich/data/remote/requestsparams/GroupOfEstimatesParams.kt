package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

/**
 * @param title of group of estimates
 * @param ids of group of estimates.
 */
data class GroupOfEstimatesParams(
    @SerializedName("title")
    val title: String?,
    @SerializedName("ids")
    val ids: List<String>?
)
