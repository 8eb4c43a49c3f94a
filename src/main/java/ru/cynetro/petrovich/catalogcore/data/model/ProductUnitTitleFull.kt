/*
 * Holds three strings and parcels them in field order: tvorit, vinit, imenit. The creator reads
 * them back in that same order, and readString()!! turns a missing value into a
 * NullPointerException.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductUnitTitleFull(
        val tvorit: String,
        val vinit: String,
        val imenit: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductUnitTitleFull> {
            // Reads must mirror the write order exactly; since all three fields are strings,
            // swapping two lines would silently exchange their values.
            override fun createFromParcel(parcel: Parcel) = ProductUnitTitleFull(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ProductUnitTitleFull?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tvorit)
        dest.writeString(vinit)
        dest.writeString(imenit)
    }
}
