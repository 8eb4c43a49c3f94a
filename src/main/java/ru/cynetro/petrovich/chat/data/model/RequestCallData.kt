/*
 * Parcelable callback request made of a timezone and a list of intervals. The parcel holds the
 * timezone, then the interval count, then each interval written by its own writeToParcel. The
 * Parcel constructor reads in exactly that order, so the two must change together.
 */
package ru.cynetro.petrovich.chat.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param timezone - таймзона, в которой нужно перезвонить
 * @param intervals - интервалы перезвона
 */
data class RequestCallData(
    val timezone: String,
    val intervals: List<RequestCallInterval>
) : Parcelable {

    /**
     * readString()!! throws if no string was written. The count read first sets the List size, and
     * each element is read by RequestCallInterval's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { RequestCallInterval.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timezone)
        // size followed by the items, without per-item null markers
        parcel.writeInt(intervals.size)
        intervals.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestCallData> {
            override fun createFromParcel(parcel: Parcel) = RequestCallData(parcel)

            override fun newArray(size: Int): Array<RequestCallData?> = arrayOfNulls(size)
        }
    }
}
