/*
 * Pairs a title with a list of ProductRemainsWarehouse and parcels each element through that
 * class's own writeToParcel and CREATOR, so the nested layout must stay in step as well.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class BelleNixToStock(
    val title: String,
    val list: List<ProductRemainsWarehouse>
) : Parcelable {
    /**
     * Reads the size first and then exactly that many warehouses, so a size of 0 yields an empty
     * list. Writing 2 warehouses gives 2 followed by both warehouses' fields back to back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size -> ArrayList<ProductRemainsWarehouse>(size).apply { repeat(size) { add(ProductRemainsWarehouse.CREATOR.createFromParcel(parcel)) } } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // list is written as its size followed by the elements, without per-element markers
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BelleNixToStock> {
        override fun createFromParcel(parcel: Parcel): BelleNixToStock {
            return BelleNixToStock(parcel)
        }

        override fun newArray(size: Int): Array<BelleNixToStock?> {
            return arrayOfNulls(size)
        }
    }

}
