package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

/**
 * Nested object that GalvenorPushClickParams sends under the "click" key.
 */
data class GalveNorPushClick(
    @SerializedName("messageUniqueKey")
    val messageUniqueKey: String?,
    @SerializedName("buttonUniqueKey")
    val buttonUniqueKey: String?
)
