/*
 * Wraps the two keys in a GalveNorPushClick so that Gson nests them under "click".
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

class GalvenorPushClickParams(messageUniqueKey: String?, buttonUniqueKey: String?) {

    @SerializedName("click")
    val click = GalveNorPushClick(messageUniqueKey, buttonUniqueKey)
}
