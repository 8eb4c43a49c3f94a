/*
 * Holds one selectable value of a filter and parcels it field by field in a fixed order that
 * createFromParcel mirrors. The nullable ints qty and color are written as a presence flag,
 * followed by the value only when it is present. DiffItem identity is the key, and content is
 * compared by full equality with no change payload.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class FilterValue(
    val key: String,
    val title: String,
    val seoLink: String?,
    val placeholder: String?,
    val isActive: Boolean,
    val checked: Boolean,
    val value: String,
    val qty: Int?,
    val color: Int?
) : Parcelable, DiffItem<FilterValue> {

    companion object CREATOR : Parcelable.Creator<FilterValue> {
        /**
         * A flag of 0 gives null and reads nothing more. For example, qty 5 arrives as 1 then 5.
         */
        override fun createFromParcel(parcel: Parcel) = FilterValue(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterValue>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        // writeString accepts null for seoLink and placeholder, and readString returns it as null.
        out.writeString(seoLink)
        out.writeString(placeholder)
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (checked) 1 else 0)
        out.writeString(value)
        // A null qty writes only 0, so the reader skips the value int. A qty of 5 writes 1 then 5.
        qty.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        color.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
    }

    override fun describeContents() = 0

    override fun hasSameContentAs(other: FilterValue) = this == other

    override fun isSameAs(other: FilterValue) = key == other.key

    override fun computeChangePayload(other: FilterValue) = null
}
