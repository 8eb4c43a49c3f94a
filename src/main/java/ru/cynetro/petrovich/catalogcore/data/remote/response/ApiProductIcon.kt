/*
 * Maps product icon strings from JSON to constants by serialized name; Gson reads any string
 * outside these six as null.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductIcon {
    @SerializedName("available")
    AVAILABLE,
    @SerializedName("await")
    AWAIT,
    @SerializedName("expect")
    EXPECT,
    @SerializedName("warning")
    WARNING,
    @SerializedName("unavailable")
    UNAVAILABLE,
    @SerializedName("self_delivery")
    SELF_DELIVERY
}
