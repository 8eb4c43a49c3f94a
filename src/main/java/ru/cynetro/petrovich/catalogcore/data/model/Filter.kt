/*
 * Holds one catalog filter with its values and moves it across Android parcels by hand.
 * writeToParcel and CREATOR must keep the same field order, with the values nested as FilterValue
 * records behind a count. Its DiffItem methods match filters by key and compare full contents by
 * equality.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class Filter(
    val key: String,
    val isShow: Boolean,
    val title: String,
    val type: FilterType,
    val unit: String?,
    val values: List<FilterValue>
) : DiffItem<Filter>, Parcelable {

    companion object CREATOR : Parcelable.Creator<Filter> {
        /**
         * Reads fields in write order. A null key, title or type name throws here, and valueOf
         * throws on a name that FilterType does not declare.
         */
        override fun createFromParcel(parcel: Parcel) = Filter(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            FilterType.valueOf(parcel.readString()!!),
            parcel.readString(),
            List(parcel.readInt()) { FilterValue.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<Filter>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeInt(if (isShow) 1 else 0)
        out.writeString(title)
        out.writeString(type.name)
        out.writeString(unit)
        out.writeInt(values.size)
        values.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    override fun hasSameContentAs(other: Filter) = this == other

    override fun isSameAs(other: Filter) = key == other.key

    override fun computeChangePayload(other: Filter) = null

    /**
     * True if any value is checked, and false for an empty list.
     */
    fun hasCheckedValues() = values.any { it.checked }
}
