/*
 * One product property made of a key, a single value and a list of values, parcelled in that
 * order.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDescriptionItem(
    val key: String,
    val value: String,
    val values: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
        // writeStringList stores a length followed by the strings, and createStringArrayList reads
        // that layout back. An empty list returns as an empty list, so the !! in the creator
        // holds.
        out.writeStringList(values)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDescriptionItem> = DescriptionItemCreator()
    }

    class DescriptionItemCreator : Parcelable.Creator<ProductDescriptionItem> {

        override fun createFromParcel(parcel: Parcel) = ProductDescriptionItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductDescriptionItem>(size)
    }
}
