/*
 * Holds the selectable call slots for today and for tomorrow, and writes both lists into a Parcel,
 * each as a count followed by its CallTimeValue items.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

data class CallTime(
    val today: List<CallTimeValue>,
    val tomorrow: List<CallTimeValue>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by the items
        parcel.writeInt(today.size)
        today.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tomorrow.size)
        tomorrow.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CallTime> {
        override fun createFromParcel(parcel: Parcel): CallTime {
            // The count read first sizes the list and sets how many items are read. For today with
            // two items and an empty tomorrow, the parcel holds 2, then two id/string pairs, then
            // 0.
            val todaySize = parcel.readInt()
            val today = ArrayList<CallTimeValue>(todaySize)
            repeat(todaySize) { today.add(CallTimeValue.createFromParcel(parcel)) }
            // This count is read only after every today item, so the two lists must keep this
            // order.
            val tomorrowSize = parcel.readInt()
            val tomorrow = ArrayList<CallTimeValue>(tomorrowSize)
            repeat(tomorrowSize) { tomorrow.add(CallTimeValue.createFromParcel(parcel)) }
            return CallTime(
                today,
                tomorrow
            )
        }

        override fun newArray(size: Int): Array<CallTime?> {
            return arrayOfNulls(size)
        }
    }

}
