/*
 * Parcelable holder of a cart line's price, total price and current quantity. It is written and
 * read field by field in a fixed order.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ItemCartAnalyticInfo(
    val price: Long,
    val totalPrice: Long,
    val currentQty: Double
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Any change to one method must
     * be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(price)
        parcel.writeLong(totalPrice)
        parcel.writeDouble(currentQty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemCartAnalyticInfo> {
        override fun createFromParcel(parcel: Parcel): ItemCartAnalyticInfo {
            return ItemCartAnalyticInfo(parcel)
        }

        override fun newArray(size: Int): Array<ItemCartAnalyticInfo?> {
            return arrayOfNulls(size)
        }
    }

}
