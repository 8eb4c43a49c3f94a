/*
 * Holds one top filter entry from the API: a property, its value, a label, a checked flag and a
 * unit, all nullable. @Parcelize generates the Parcelable code, so an instance can be put in a
 * Bundle.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiTopFilter(
        @SerializedName("property") val property: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("checked") val checked: Boolean?,
        @SerializedName("unit") val unit: String?
): Parcelable
