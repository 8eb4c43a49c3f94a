/*
 * Holds a promo gift product, the products tied to it and a total, read by Gson and passed between
 * Android components as a Parcelable. The backing fields stay nullable to keep whatever Gson
 * supplied, while the public products and total getters replace null with an empty list or with
 * orDefault(). writeToParcel and CREATOR must keep the same order: the gift, then a flag with the
 * size and each product, then a flag with the total.
 */
package ru.cynetro.petrovich.data.model.promo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Product
import app.numeric.orDefault

data class PromoGift(
    @SerializedName("gift")
    val gift: Product?,
    @SerializedName("products")
    private val _products: List<Product>?,
    @SerializedName("total")
    private val _total: Int?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoGift> = object: Parcelable.Creator<PromoGift> {
            override fun createFromParcel(parcel: Parcel): PromoGift {
                val gift = parcel.readParcelable<Product>(PromoGift::class.java.classLoader)
                // A 0 flag restores null, so a null list and an empty list survive the round trip
                // apart: null writes just 0, an empty list writes 1 then 0.
                val products = if (parcel.readInt() == 0) null else mutableListOf<Product?>().apply {
                    createFromParcel(parcel, this)
                }
                // The flag comes before the value, so a total of 5 is written as 1 then 5, and
                // null as a single 0.
                val total = if (parcel.readInt() == 0) null else parcel.readInt()
                // The list is built with nullable entries because readParcelable can return null,
                // so it is cast to the declared element type.
                @Suppress("UNCHECKED_CAST")
                return PromoGift(gift, products as List<Product>?, total)
            }

            override fun newArray(size: Int) = arrayOfNulls<PromoGift>(size)
        }

        /**
         * Reads a size, then that many products, appends them to the given list and returns that
         * same list.
         */
        private fun createFromParcel(parcel: Parcel, out: MutableList<Product?>): MutableList<Product?> {
            val size = parcel.readInt()
            for (i in 0 until size) {
                out.add(parcel.readParcelable(PromoGift::class.java.classLoader))
            }
            return out
        }
    }

    val products: List<Product> get() = _products.orEmpty()
    val total: Int get() = _total.orDefault()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(gift, flags)
        // The flag and size layout here must match what createFromParcel reads back.
        if (_products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_products.size)
            for (product in _products) {
                out.writeParcelable(product, flags)
            }
        }
        if (_total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_total)
        }
    }
}
