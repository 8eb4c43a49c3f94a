/*
 * Holds one selectable option of a filter, parsed from JSON by Gson names and passed between
 * Android components as a Parcelable. isSelected is its only mutable field, and FiltersHandler
 * flips it to track what the user picked.
 */
package ru.cynetro.petrovich.data.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterProperty(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("value")
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel. Booleans travel as the
     * ints 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(placeholder)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterProperty> = object :
            Parcelable.Creator<FilterProperty> {
            // Any non-zero int reads back as true. placeholder is the only field read without a
            // non-null assertion, which matches its nullable type.
            override fun createFromParcel(p: Parcel): FilterProperty =
                FilterProperty(
                    p.readString()!!,
                    p.readString()!!,
                    p.readString(),
                    (p.readInt() != 0),
                    (p.readInt() != 0),
                    p.readString()!!
                )

            override fun newArray(size: Int): Array<FilterProperty?> = arrayOfNulls(size)
        }
    }
}
