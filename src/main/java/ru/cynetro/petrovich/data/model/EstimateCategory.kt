/*
 * Holds a titled group of product strings in an estimate, plus an isProductsHidden flag, and
 * parcels all three.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EstimateCategory(
    @SerializedName("title") val title: String,
    @SerializedName("products") val products: List<String>,
    var isProductsHidden: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstimateCategory> {
            // Reads fields in the order writeToParcel writes them; the !! assertions make a null
            // title or product list throw.
            override fun createFromParcel(parcel: Parcel) = EstimateCategory(
                title = parcel.readString()!!,
                products = parcel.createStringArrayList()!!,
                isProductsHidden = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<EstimateCategory?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeStringList(products)
            // Stores the Boolean as 1 or 0; reading treats any nonzero value as true.
            writeInt(if (isProductsHidden) 1 else 0)
        }
    }
}
