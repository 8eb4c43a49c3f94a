/*
 * Models one quick filter option, read by Gson under the JSON keys given in the annotations and
 * passed between Android components as a Parcelable. The Parcel constructor reads the five fields
 * in the same order that writeToParcel writes them.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * withChecked copies every field but checked.
 */
data class TopFilter(
    @SerializedName("property") val property: String,
    @SerializedName("value") val value: String,
    @SerializedName("label") val label: String,
    @SerializedName("checked") val checked: Boolean,
    @SerializedName("unit") val unit: String
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(property)
        writeString(value)
        writeString(label)
        writeInt(if (checked) 1 else 0)
        writeString(unit)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopFilter> {
            override fun createFromParcel(parcel: Parcel): TopFilter = TopFilter(parcel)

            override fun newArray(size: Int): Array<TopFilter?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun withChecked(filter: TopFilter, checked: Boolean) = TopFilter(
            filter.property,
            filter.value,
            filter.label,
            checked,
            filter.unit
        )
    }
}
