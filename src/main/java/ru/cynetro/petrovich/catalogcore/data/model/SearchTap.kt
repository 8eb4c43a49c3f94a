/*
 * Holds a tap string and a related search string and parcels both, tap first. createFromParcel
 * reads them back in that order; swapping either side would exchange the two values without any
 * error.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTap(
        val tap: String,
        val relatedSearch: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchTap> {
            override fun createFromParcel(parcel: Parcel) = SearchTap(
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SearchTap?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tap)
        dest.writeString(relatedSearch)
    }
}
