/*
 * Carries one order line's code, title, sum and optional image, parcelled field by field.
 */
package ru.cynetro.petrovich.orderscore.data.model

import android.os.Parcel
import android.os.Parcelable

data class OrderProduct(
    val code: String,
    val title: String,
    val sum: Int,
    val image: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            // Order reads these records inline, so the read order here must match writeToParcel
            // exactly; only image may come back as null, and the other strings throw on null.
            return OrderProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(title)
        out.writeInt(sum)
        out.writeString(image)
    }
}
