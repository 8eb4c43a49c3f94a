/*
 * Request body holding a list of string ids, which Gson writes as a JSON array under ids.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class UngroupEstimatesGroupsParams(
    @SerializedName("ids")
    val ids: List<String>
)
