/*
 * Describes a coupon type with its name, description and three integer counters, price, total and
 * canBuy, parcelled as three strings and then three ints.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcel
import android.os.Parcelable

data class UbCoupon(val typeId: String,
                    val name: String,
                    val description: String,
                    val price: Int,
                    val total: Int,
                    val canBuy: Int): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UbCoupon> {
            // Reads must follow writeToParcel's order; swapping two int reads would silently
            // exchange price, total or canBuy, since all three share the same type.
            override fun createFromParcel(source: Parcel): UbCoupon {
                return UbCoupon(
                    typeId = source.readString()!!,
                    name = source.readString()!!,
                    description = source.readString()!!,
                    price = source.readInt(),
                    total = source.readInt(),
                    canBuy = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<UbCoupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typeId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(price)
        dest.writeInt(total)
        dest.writeInt(canBuy)
    }
}
