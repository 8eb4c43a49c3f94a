/*
 * Describes one warehouse entry: an optional delivery type, two Long values, a total, a display
 * flag and its subdivisions. These are parceled in a fixed order that the private constructor
 * reads back. Subdivisions use BelleNixSubdivision's own parcel code, and this class is itself
 * nested inside BelleNixToStock's parcel.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductRemainsWarehouse(
    val deliveryType: ProductDeliveryType?,
    val requestDate: Long,
    val supplyDate: Long,
    val total: Double,
    val isShowRemainsAmount: Boolean,
    val subdivisionList: List<BelleNixSubdivision>
) : Parcelable {

    /**
     * deliveryType is read only when the leading flag is nonzero. It is then rebuilt by valueOf,
     * which throws IllegalArgumentException for a name unknown to ProductDeliveryType.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ProductDeliveryType.valueOf(parcel.readString()!!) },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt().let { size -> ArrayList<BelleNixSubdivision>(size).apply { repeat(size) { add(BelleNixSubdivision.CREATOR.createFromParcel(parcel)) } } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (deliveryType == null) writeInt(0) else { writeInt(1); writeString(deliveryType.name) }
            writeLong(requestDate)
            writeLong(supplyDate)
            writeDouble(total)
            // Written as 1 or 0, while the reader accepts any nonzero value as true.
            writeInt(if (isShowRemainsAmount) 1 else 0)
            // list is written as its size followed by the elements, without per-element markers
            writeInt(subdivisionList.size)
            subdivisionList.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductRemainsWarehouse> {
        override fun createFromParcel(parcel: Parcel): ProductRemainsWarehouse {
            return ProductRemainsWarehouse(parcel)
        }

        override fun newArray(size: Int): Array<ProductRemainsWarehouse?> {
            return arrayOfNulls(size)
        }
    }

}
