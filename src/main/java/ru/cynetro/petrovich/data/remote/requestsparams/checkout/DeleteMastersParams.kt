/*
 * Request body listing the ids to delete, sent as a JSON "ids" array.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import com.google.gson.annotations.SerializedName

data class DeleteMastersParams(
    @SerializedName("ids")
    val ids: List<String>
)
