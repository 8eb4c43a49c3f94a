/*
 * Holds one cancellation reason and its describable flag, and writes both into a Parcel so it can
 * be passed between Android components.
 */
package ru.cynetro.petrovich.orderscore.data.model

import android.os.Parcel
import android.os.Parcelable

data class CancelOrderReason(
    val value: String,
    val isDescribable: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CancelOrderReason> {

        override fun createFromParcel(parcel: Parcel): CancelOrderReason {
            // Reads fields in the order writeToParcel writes them: the string first, then the int
            // flag, where any non-zero value means true.
            return CancelOrderReason(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CancelOrderReason?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeInt(if (isDescribable) 1 else 0)
    }
}
