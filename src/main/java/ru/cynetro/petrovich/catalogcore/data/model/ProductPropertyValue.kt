/*
 * One property value; the SerializedName tags fix its Gson JSON keys, so renaming these fields
 * leaves parsing unchanged.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPropertyValue(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("link")
    val link: String
) : Parcelable
