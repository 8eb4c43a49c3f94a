/*
 * Groups the call time slots for today and tomorrow with a payment notice and two timestamps, and
 * flattens them all into one Parcel. The nested CallTime is written inline, with no class name or
 * null marker. Reading must therefore call CallTime.createFromParcel at that same position, and
 * only then read the notice string, the today timestamp and the tomorrow timestamp, in the order
 * they were written.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Call time intervals.
 * @param callTime - time intervals.
 * @param paymentOnlineNotice - notice about online payment.
 * @param todayTimestamp - "Today" timestamp.
 * @param tomorrowTimestamp - "Tomorrow" timestamp.
 */
data class CallIntervals(
    val callTime: CallTime,
    val paymentOnlineNotice: String,
    val todayTimestamp: Long,
    val tomorrowTimestamp: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        callTime.writeToParcel(parcel, flags)
        parcel.writeString(paymentOnlineNotice)
        parcel.writeLong(todayTimestamp)
        parcel.writeLong(tomorrowTimestamp)
    }

    companion object CREATOR : Parcelable.Creator<CallIntervals> {
        override fun createFromParcel(parcel: Parcel): CallIntervals {
            return CallIntervals(
                CallTime.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CallIntervals?> {
            return arrayOfNulls(size)
        }
    }
}
