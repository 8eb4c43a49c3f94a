/*
 * Gson-mapped pair of an estimate id and title, without Parcel support.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

data class EstimateFlat (
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String
)
