/*
 * Lets Gson read the JSON strings history and geocode as these two address kinds.
 */
package ru.cynetro.petrovich.eltatra.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiAddressType {
    @SerializedName("history")
    HISTORY,

    @SerializedName("geocode")
    GEOCODE
}
