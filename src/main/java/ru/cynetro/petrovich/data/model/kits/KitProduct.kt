/*
 * Pairs a product with a fractional quantity inside a kit. It is parcelled as the product
 * parcelable followed by the count float. AlnoBex writes it inline through writeToParcel, so this
 * layout is also part of AlnoBex's parcel format.
 */
package ru.cynetro.petrovich.data.model.kits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Product

data class KitProduct(
    @SerializedName("product")
    val product: Product,
    @SerializedName("count")
    val count: Float
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(product, flags)
        dest.writeFloat(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KitProduct> = object : Parcelable.Creator<KitProduct> {
            override fun createFromParcel(source: Parcel): KitProduct =
                KitProduct(
                    product = source.readParcelable(KitProduct::class.java.classLoader)!!,
                    count = source.readFloat()
                )

            override fun newArray(size: Int): Array<KitProduct?> = arrayOfNulls(size)
        }
    }
}
