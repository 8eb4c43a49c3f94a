/*
 * Maps a JSON object with five keys onto fields through Gson @SerializedName, each JSON name
 * matching its property name.
 */
package ru.cynetro.petrovich.data.model.filter

import com.google.gson.annotations.SerializedName

data class CategoryTopFilter(

    @SerializedName("property")
    val property: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("label")
    val label: String,

    @SerializedName("checked")
    val checked: Boolean,

    @SerializedName("unit")
    val unit: String
)
