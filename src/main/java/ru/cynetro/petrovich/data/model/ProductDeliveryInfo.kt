/*
 * Describes one delivery option for a product: its SupplyWayDeliveryType, optional request and
 * supply times as Long values, and a Float total, all parcelled field by field.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDeliveryInfo(
    val deliveryType: SupplyWayDeliveryType,

    val requestDate: Long?,
    val supplyDate: Long?,

    val total: Float
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProductDeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): ProductDeliveryInfo {
            return ProductDeliveryInfo(
                deliveryType = SupplyWayDeliveryType.valueOf(parcel.readString()!!),
                requestDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                supplyDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                total = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ProductDeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryType.name)

        // Each nullable Long is preceded by 0 for null or 1 for present. With requestDate null and
        // supplyDate 5, the parcel holds int 0, int 1, long 5, then the float.
        if (requestDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(requestDate)
        }

        if (supplyDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(supplyDate)
        }

        parcel.writeFloat(total)
    }

}
