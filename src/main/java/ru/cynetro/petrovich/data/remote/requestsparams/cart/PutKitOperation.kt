/*
 * Cart kit operations, which Gson writes as the lowercase strings set, inc and dec.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.cart

import com.google.gson.annotations.SerializedName

enum class PutKitOperation {
    @SerializedName("set")
    SET,

    @SerializedName("inc")
    INC,

    @SerializedName("dec")
    DEC
}
