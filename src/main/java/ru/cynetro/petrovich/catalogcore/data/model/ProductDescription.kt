/*
 * Carries a product's description text with its list of ProductDescriptionItem properties through
 * a Parcel. The writer stores the text, then the property count, then each item. The creator reads
 * the count first, sizes the list to it and decodes exactly that many items with
 * ProductDescriptionItem.CREATOR, so both sides must keep the same order.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDescription(
    val description: String,
    val properties: List<ProductDescriptionItem>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(properties.size)
        for (property in properties) property.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDescription> = DescriptionCreator()
    }

    class DescriptionCreator : Parcelable.Creator<ProductDescription> {

        override fun createFromParcel(parcel: Parcel): ProductDescription {
            val description = parcel.readString()!!
            val size = parcel.readInt()
            val properties = ArrayList<ProductDescriptionItem>(size)
            // Each item reads its own fields from the shared parcel position, so items have to be
            // decoded one after another.
            for (i in 0 until size) properties.add(ProductDescriptionItem.CREATOR.createFromParcel(parcel))
            return ProductDescription(description, properties)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductDescription>(size)
    }
}
