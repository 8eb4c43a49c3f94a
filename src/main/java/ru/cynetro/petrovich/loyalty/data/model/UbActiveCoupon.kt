/*
 * Carries one active coupon, with two identifiers, a name, a description and an expiration value,
 * flattened to a Parcel as four strings and one long.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcel
import android.os.Parcelable

data class UbActiveCoupon(val id: String,
                          val typeId: String,
                          val name: String,
                          val description: String,
                          val expirationDate: Long): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UbActiveCoupon> {
            // Fields are read in exactly the order writeToParcel writes them; the !! assertions
            // hold because the writer writes only non-null strings.
            override fun createFromParcel(source: Parcel): UbActiveCoupon {
                return UbActiveCoupon(
                    id = source.readString()!!,
                    typeId = source.readString()!!,
                    name = source.readString()!!,
                    description = source.readString()!!,
                    expirationDate = source.readLong()
                )
            }

            override fun newArray(size: Int): Array<UbActiveCoupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(typeId)
        dest.writeString(name)
        dest.writeString(description)
        // The expiration value is written as a raw long, with no unit conversion on either side.
        dest.writeLong(expirationDate)
    }
}
