/*
 * Groups a titled list of ProductDelivery entries so they can pass through a Parcel. The writer
 * puts the title, then the list size, then each entry through its own writeToParcel. The creator
 * reads them back in that order and rebuilds each entry with ProductDelivery.CREATOR.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDeliveryInfo(
    val title: String,
    val list: List<ProductDelivery>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The count tells the creator how many entries to decode. An empty list writes 0 and reads
        // back as an empty ArrayList.
        out.writeInt(list.size)
        for (delivery in list) delivery.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDeliveryInfo> = DeliveryInfoCreator()
    }

    class DeliveryInfoCreator : Parcelable.Creator<ProductDeliveryInfo> {

        override fun createFromParcel(parcel: Parcel): ProductDeliveryInfo {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<ProductDelivery>(size)
            for (i in 0 until size) list.add(ProductDelivery.CREATOR.createFromParcel(parcel))
            return ProductDeliveryInfo(title, list)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductDeliveryInfo>(size)
    }
}
