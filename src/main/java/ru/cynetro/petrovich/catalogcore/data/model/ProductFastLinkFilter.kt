/*
 * Pairs a filter key with its list of values for fast-link navigation, and parcels the key before
 * the values.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFastLinkFilter(
    val key: String,
    val values: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        // The values are written with a length prefix. createStringArrayList rebuilds them, so an
        // empty list comes back empty and not null.
        out.writeStringList(values)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFastLinkFilter> = FastLinkFilterCreator()
    }

    class FastLinkFilterCreator : Parcelable.Creator<ProductFastLinkFilter> {

        override fun createFromParcel(parcel: Parcel) = ProductFastLinkFilter(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductFastLinkFilter>(size)
    }
}
