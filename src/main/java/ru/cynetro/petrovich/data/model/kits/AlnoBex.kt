/*
 * Kit with its products and a total price, parsed by Gson and parcelled by hand. Products are
 * written as a count followed by each KitProduct's own fields rather than as nested parcelables.
 * The reader must therefore call KitProduct.CREATOR directly, in the same order.
 */
package ru.cynetro.petrovich.data.model.kits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Price

data class AlnoBex(
    @SerializedName("kitId")
    val kitId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("products")
    val kitProducts: List<KitProduct>,
    @SerializedName("totals")
    val totals: Price
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kitId)
        dest.writeString(title)
        dest.writeInt(kitProducts.size)
        kitProducts.forEach { product ->
            product.writeToParcel(dest, flags)
        }
        dest.writeParcelable(totals, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlnoBex> = object : Parcelable.Creator<AlnoBex> {
            override fun createFromParcel(source: Parcel): AlnoBex {
                val kitId = source.readString()!!
                val title = source.readString()!!
                // This count sizes the list and bounds the loop, so it must equal the size written
                // by writeToParcel.
                val productsCount = source.readInt()
                val products = ArrayList<KitProduct>(productsCount)
                for (i in 0 until productsCount) {
                    products.add(KitProduct.CREATOR.createFromParcel(source))
                }
                // totals was written with its class name, so reading it needs a class loader. A
                // null result fails the non-null assertion when the kit is built.
                val totals = source.readParcelable<Price>(AlnoBex::class.java.classLoader)
                return AlnoBex(kitId, title, products, totals!!)
            }

            override fun newArray(size: Int): Array<AlnoBex?> = arrayOfNulls(size)
        }
    }
}
