/*
 * Gson enum for an order's status code, where each constant maps to a one-letter string. Under
 * Gson's enum adapter, a letter not listed here deserializes to null rather than failing.
 */
package ru.cynetro.petrovich.orderscore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiOrderStatusCode {
    @SerializedName("N")
    N,
    @SerializedName("K")
    K,
    @SerializedName("W")
    W,
    @SerializedName("H")
    H,
    @SerializedName("T")
    T,
    @SerializedName("R")
    R,
    @SerializedName("V")
    V,
    @SerializedName("E")
    E,
    @SerializedName("G")
    G,
    @SerializedName("F")
    F,
    @SerializedName("X")
    X,
    @SerializedName("J")
    J,
    @SerializedName("I")
    I,
    @SerializedName("O")
    O,
}
