/*
 * Holds one delivery time interval that can be diffed in a list and passed through a Parcel.
 * Diffing matches rows by key1c and compares content by data-class equality. The parcel write and
 * read follow one fixed field order.
 */
package ru.cynetro.petrovich.calculator.data.model.intervals

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class DeliveryTimeIntervalItem(
    val title: String,
    val key1c: String,
    val dateToHide: List<Int>
) : DiffItem<DeliveryTimeIntervalItem>, Parcelable {

    /**
     * Identity rests only on key1c, so two intervals with different titles but the same key are
     * treated as one row that changed.
     */
    override fun isSameAs(other: DeliveryTimeIntervalItem): Boolean {
        return key1c == other.key1c
    }

    override fun hasSameContentAs(other: DeliveryTimeIntervalItem): Boolean = this == other

    override fun computeChangePayload(other: DeliveryTimeIntervalItem): Any? = null

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in the same order that createFromParcel reads them: title, key1c,
     * then the list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(key1c)
            // size first, then every element
            writeInt(dateToHide.size)
            // For example, dateToHide [3, 5] is written as 2, 3, 5, and the reader uses that 2 to
            // know how many ints follow.
            for (item in dateToHide) {
                writeInt(item)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTimeIntervalItem> {

        override fun createFromParcel(parcel: Parcel): DeliveryTimeIntervalItem {
            return with(parcel) {
                // The !! on readString throws if a null string was written, so title and key1c
                // must be non-null when written.
                DeliveryTimeIntervalItem(
                    title = readString()!!,
                    key1c = readString()!!,
                    dateToHide = readInt().let { size ->
                        ArrayList<Int>(size).apply {
                            for (i in 0 until size) {
                                add(readInt())
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<DeliveryTimeIntervalItem>(size)
    }
}
