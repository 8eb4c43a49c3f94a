/*
 * Holds where a fast link leads: an optional section code, an optional brand slug and a list of
 * filters, all passed through a Parcel. The writer puts an int flag before sectionCode, writes
 * brandSlug directly, then a filter count followed by each filter. The creator reads them back in
 * exactly that order.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFastLinkNavigation(
    val sectionCode: Long?,
    val brandSlug: String?,
    val filters: List<ProductFastLinkFilter>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means null. With code 42, the parcel holds 1 then 42L, and the creator reads the
        // 1 and then 42 back.
        if (sectionCode == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(sectionCode)
        }
        // writeString accepts null, so brandSlug needs no flag, and readString returns the null
        // back.
        out.writeString(brandSlug)
        out.writeInt(filters.size)
        for (filter in filters) filter.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFastLinkNavigation> = FastLinkNavigationCreator()
    }

    class FastLinkNavigationCreator : Parcelable.Creator<ProductFastLinkNavigation> {

        override fun createFromParcel(parcel: Parcel): ProductFastLinkNavigation {
            val sectionCode = if (parcel.readInt() == 0) null else parcel.readLong()
            val brandSlug = parcel.readString()
            val size = parcel.readInt()
            val filters = ArrayList<ProductFastLinkFilter>(size)
            // Each ProductFastLinkFilter reads its key and values from the current parcel
            // position, so exactly size filters are decoded.
            for (i in 0 until size) filters.add(ProductFastLinkFilter.CREATOR.createFromParcel(parcel))
            return ProductFastLinkNavigation(sectionCode, brandSlug, filters)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductFastLinkNavigation>(size)
    }
}
