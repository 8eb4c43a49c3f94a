/*
 * Operations that Gson writes as the strings "merge" and "rewrite".
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

enum class MoveCartOperation {

    @SerializedName("merge")
    MERGE,

    @SerializedName("rewrite")
    REWRITE
}
