/*
 * Holds one delivery option of a product and moves it through an Android Parcel and back.
 * writeToParcel and DeliveryCreator.createFromParcel must use the same order: type, title, total,
 * requestDate, supplyDate. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDelivery(
    val type: ProductDeliveryType?,
    val title: String,
    val total: Double?,
    val requestDate: Long?,
    val supplyDate: Long?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag tells the reader whether a value follows. The enum is written by its name, so
        // valueOf in the creator throws if the name is not a constant.
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(title)
        if (total == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(total)
        }
        if (requestDate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(requestDate)
        }
        if (supplyDate == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(supplyDate)
        }
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDelivery> = DeliveryCreator()
    }

    class DeliveryCreator : Parcelable.Creator<ProductDelivery> {

        /**
         * Kotlin evaluates arguments left to right, so each flag read comes right before its value
         * read, matching the writer's layout. title is read with !! and assumes a non-null string
         * was written.
         */
        override fun createFromParcel(parcel: Parcel) = ProductDelivery(
            if (parcel.readInt() == 0) null else ProductDeliveryType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductDelivery>(size)
    }
}
