/*
 * A gift promotion tied to a product: a template, a subject, a flag for showing a link, an amount
 * condition, the gift Product and a promo id. It parcels these in declaration order. The Product's
 * own parcel data is nested between amountCondition and promoId.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductGift(
        val template: String,
        val subject: String,
        val isNeedShowLink: Boolean,
        val amountCondition: Int,
        val product: Product,
        val promoId: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(template)
        out.writeString(subject)
        // Booleans are written as ints, 1 for true and 0 for false. The creator treats any
        // non-zero value as true.
        out.writeInt(if (isNeedShowLink) 1 else 0)
        out.writeInt(amountCondition)
        // Product.CREATOR must read exactly what Product.writeToParcel writes, or promoId would be
        // read from the wrong position.
        product.writeToParcel(out, flags)
        out.writeInt(promoId)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGift> = GiftCreator()
    }

    class GiftCreator : Parcelable.Creator<ProductGift> {

        override fun createFromParcel(parcel: Parcel) = ProductGift(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                Product.CREATOR.createFromParcel(parcel),
                parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductGift>(size)
    }
}
