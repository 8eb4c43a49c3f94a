/*
 * Carries one nullable orders-list setting flag and makes it Parcelable with value-based equals,
 * hashCode and toString. writeToParcel and createFromParcel must keep the same order: a presence
 * int first, then the value int only when the flag is non-null.
 */
package ru.cynetro.petrovich.orders.data.model

import android.os.Parcel
import android.os.Parcelable

class SettingsOrders(
    val isCompleteOrderList: Boolean?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsOrders) return false

        if (isCompleteOrderList != other.isCompleteOrderList) return false

        return true
    }

    override fun hashCode(): Int {
        return isCompleteOrderList.hashCode()
    }

    override fun toString(): String {
        return "SettingsOrders(isCompleteOrderList=$isCompleteOrderList)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag first, then the value itself when present
        parcel.writeInt(if (isCompleteOrderList == null) 0 else 1)
        if (isCompleteOrderList != null) {
            parcel.writeInt(if (isCompleteOrderList) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SettingsOrders> {
        override fun createFromParcel(parcel: Parcel): SettingsOrders {
            // The first int is the presence flag, and the second is read only when that flag is
            // non-zero: ints 1,0 give false, and a lone 0 gives null.
            return SettingsOrders(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SettingsOrders?> {
            return arrayOfNulls(size)
        }
    }
}
