/*
 * Request body holding one nullable subscription flag, which Gson writes under the key subscribed.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class PushRequestParams(

    @SerializedName("subscribed")
    val subscribed: Boolean?
)
