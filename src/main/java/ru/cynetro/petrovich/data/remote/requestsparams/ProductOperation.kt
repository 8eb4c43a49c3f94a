/*
 * Operations that Gson writes as "set", "inc" and "dec" rather than as their constant names.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

enum class ProductOperation {

    @SerializedName("set")
    OPERATION_SET,

    @SerializedName("inc")
    OPERATION_INC,

    @SerializedName("dec")
    OPERATION_DEC
}
