/*
 * Holds a cart coupon's code, security code, amount and optional threshold, and writes them to an
 * Android Parcel in the same order that CREATOR reads them back.
 */
package ru.cynetro.petrovich.cartcore.data.model.cart

import android.os.Parcel
import android.os.Parcelable

class CartCoupon(
    val code: String,
    val securityCode: String,
    val amount: Int,
    val threshold: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CartCoupon> {
        override fun createFromParcel(parcel: Parcel) = CartCoupon(
            parcel.readString()!!,
            parcel.readString()!!,
            requireNotNull(parcel.readInt()),
            if (parcel.readInt() == 0) {
                null
            } else {
                requireNotNull(parcel.readInt())
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<CartCoupon>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.securityCode)
        dest.writeInt(this.amount)
        // A null threshold is written as a single 0 marker
        if (threshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(threshold)
        }
    }

}
