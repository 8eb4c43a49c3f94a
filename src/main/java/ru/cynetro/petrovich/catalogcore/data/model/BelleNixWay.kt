/*
 * Carries a way type, title, total, optional delivery type, optional request and supply dates, a
 * remains flag and a list of BelleNixSubdivision, and flattens itself into an Android Parcel by
 * hand. writeToParcel emits the fields in a fixed order, and CREATOR reads them back in exactly
 * that order, so adding or reordering a field means changing both sides together. Each nullable
 * field is preceded by an int flag.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class BelleNixWay(
        val supplyWayType: BelleNixWayType,
        val title: String,
        val total: Double,
        val deliveryType: ProductDeliveryType?,
        val requestDate: Long?,
        val supplyDate: Long?,
        val isShowRemainsAmount: Boolean,
        val subdivisionList: List<BelleNixSubdivision>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BelleNixWay> {
            override fun createFromParcel(parcel: Parcel) = BelleNixWay(
                    parcel.readString()!!.let(BelleNixWayType::valueOf),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readString()!!.let(ProductDeliveryType::valueOf),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0,
                    // Size-prefixed list of subdivisions, each read with its own creator
                    parcel.readInt().let { size ->
                        ArrayList<BelleNixSubdivision>(size).apply {
                            repeat(size) { add(BelleNixSubdivision.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )

            override fun newArray(size: Int): Array<BelleNixWay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supplyWayType.name)
        dest.writeString(title)
        dest.writeDouble(total)
        if (deliveryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deliveryType.name)
        }
        // For example, a requestDate of 1000 writes 1 and then 1000, while null writes only 0, so
        // the reader skips readLong.
        if (requestDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(requestDate)
        }
        if (supplyDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(supplyDate)
        }
        dest.writeInt(if (isShowRemainsAmount) 1 else 0)
        dest.writeInt(subdivisionList.size)
        subdivisionList.forEach { it.writeToParcel(dest, flags) }
    }
}
