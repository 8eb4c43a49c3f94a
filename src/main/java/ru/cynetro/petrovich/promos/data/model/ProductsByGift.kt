/*
 * Groups a gift product with a list of products and an integer total, with value equality and
 * Android Parcel support. writeToParcel lays the fields out in a fixed order and CREATOR reads
 * them back in that same order, so the two must always change together.
 */
package ru.cynetro.petrovich.promos.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.catalogcore.data.model.Product

class ProductsByGift(
        val total: Int,
        val giftProduct: Product,
        val products: List<Product>
) : Parcelable {
    /**
     * Lists compare element by element in order, so the same products in another order make two
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsByGift) return false

        if (total != other.total) return false
        if (giftProduct != other.giftProduct) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total
        // With total 2, gift hash g and list hash p the result is 31 * (31 * 2 + g) + p, that is
        // 1922 + 31g + p, wrapping on Int overflow.
        result = 31 * result + giftProduct.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductsByGift(total=$total, giftProduct=$giftProduct, products=$products)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeParcelable(giftProduct, flags)
        // The count precedes the products so the reader knows how many to read; an empty list
        // writes only 0.
        parcel.writeInt(products.size)
        products.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ProductsByGift> {
            override fun createFromParcel(parcel: Parcel) = ProductsByGift(
                    total = parcel.readInt(),
                    giftProduct = parcel.readParcelable(ProductsByGift::class.java.classLoader)!!,
                    products = parcel.readInt().let { size ->
                        ArrayList<Product>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<Product>(ProductsByGift::class.java.classLoader)!!)
                            }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductsByGift?>(size)
        }
    }
}
