/*
 * Lists the filter kinds, with the lowercase strings Gson maps to each constant.
 */
package ru.cynetro.petrovich.data.model.filter

import com.google.gson.annotations.SerializedName

enum class FilterType {
    @SerializedName("boolean")
    BOOLEAN,

    @SerializedName("enum")
    ENUM,

    @SerializedName("tags")
    TAGS,

    @SerializedName("range")
    RANGE
}
