/*
 * Describes how an order is delivered or picked up, and parcels its fields in declaration order.
 */
package ru.cynetro.petrovich.orderscore.data.model

import android.os.Parcel
import android.os.Parcelable

data class OrderDelivery(
    val isDelivery: Boolean,
    val period: String,
    val title: String,
    val address: String,
    val type: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderDelivery {
            // Mirrors writeToParcel: the boolean is rebuilt from an int where non-zero means true,
            // the three required strings are asserted non-null, and only type may be read back as
            // null.
            return OrderDelivery(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDelivery?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isDelivery) 1 else 0)
        out.writeString(period)
        out.writeString(title)
        out.writeString(address)
        out.writeString(type)
    }
}
