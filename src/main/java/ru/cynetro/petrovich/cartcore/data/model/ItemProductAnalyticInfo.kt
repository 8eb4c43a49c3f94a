/*
 * Parcelable product description used for analytics. It carries the code, guid, name, retail
 * price, category ids and an optional brand. Categories are written as a count followed by one
 * long per id. EMPTY is a shared instance with code and price -1, guid "-1", an empty name, no
 * categories and no brand.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ItemProductAnalyticInfo(
    val productCode: Long,
    val productGuid: String,
    val name: String,
    val retailPrice: Long,
    val categories: List<Long>,
    val brandName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        ArrayList<Long>().apply {
            // The count written by writeToParcel tells how many longs follow. A count of zero
            // yields an empty list.
            val size = parcel.readInt()
            for (i in 0 until size)
                add(parcel.readLong())
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productCode)
        parcel.writeString(productGuid)
        parcel.writeString(name)
        parcel.writeLong(retailPrice)
        parcel.writeInt(categories.size)
        for (category in categories)
            parcel.writeLong(category)
        // A null brandName goes through writeString and comes back as null from the final
        // readString.
        parcel.writeString(brandName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemProductAnalyticInfo> {

        override fun createFromParcel(parcel: Parcel): ItemProductAnalyticInfo {
            return ItemProductAnalyticInfo(parcel)
        }

        override fun newArray(size: Int): Array<ItemProductAnalyticInfo?> {
            return arrayOfNulls(size)
        }

        val EMPTY: ItemProductAnalyticInfo = ItemProductAnalyticInfo(-1, "-1", "", -1, emptyList(), null)
    }
}
