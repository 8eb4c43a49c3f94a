/*
 * Pairs an amount stored as a Long with a currency string, parcelled as the long followed by the
 * string.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable

data class Price(val value: Long, val currency: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(value)
            writeString(currency)
        }
    }

    class PriceCreator : Parcelable.Creator<Price> {
        /**
         * Reads value before currency to mirror writeToParcel; a null currency string throws on
         * !!.
         */
        override fun createFromParcel(parcel: Parcel) = Price(parcel.readLong(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Price?>(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }
}
