/*
 * Maps the lowercase filter type strings in API JSON to constants through Gson, and a string not
 * listed here reads as null.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiFilterType {
    @SerializedName("enum")
    ENUM,
    @SerializedName("boolean")
    BOOLEAN,
    @SerializedName("range")
    RANGE,
    @SerializedName("slider")
    SLIDER,
    @SerializedName("tags")
    TAGS,
    @SerializedName("color")
    COLOR
}
