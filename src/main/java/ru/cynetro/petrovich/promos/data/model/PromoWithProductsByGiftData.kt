/*
 * Pairs a promo with its gift groups, with value equality and Parcel support; the promo is written
 * first, then a count and each ProductsByGift written in place.
 */
package ru.cynetro.petrovich.promos.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commoncore.data.model.Promo

class PromoWithProductsByGiftData(
        val promo: Promo,
        val productsByGift: List<ProductsByGift>
) : Parcelable {
    /**
     * Equal only when the promo matches and the gift groups are equal in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoWithProductsByGiftData) return false

        if (promo != other.promo) return false
        if (productsByGift != other.productsByGift) return false

        return true
    }

    override fun hashCode(): Int {
        var result = promo.hashCode()
        result = 31 * result + productsByGift.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoWithProductsByGiftData(promo=$promo, productsByGift=$productsByGift)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(promo, flags)
        parcel.writeInt(productsByGift.size)
        // Groups are written through their own writeToParcel without class names, so the reader
        // must call ProductsByGift.CREATOR directly rather than readParcelable.
        productsByGift.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromoWithProductsByGiftData> {
            override fun createFromParcel(parcel: Parcel) = PromoWithProductsByGiftData(
                    promo = parcel.readParcelable(PromoWithProductsByGiftData::class.java.classLoader)!!,
                    productsByGift = parcel.readInt().let { size ->
                        ArrayList<ProductsByGift>(size).apply {
                            // Reads exactly the count written above; a count of zero yields an
                            // empty list.
                            repeat(size) { add(ProductsByGift.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<PromoWithProductsByGiftData>(size)
        }
    }
}
