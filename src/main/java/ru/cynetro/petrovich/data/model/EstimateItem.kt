/*
 * Holds one estimate line parsed by Gson and lets it travel through an Android Parcel. The
 * secondary constructor must read fields in the exact order that writeToParcel writes them: id,
 * amount, product, then totals.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EstimateItem(
    @SerializedName("estimateItemId")
    val estimateItemId: String,

    @SerializedName("amount")
    val amount: Float,

    @SerializedName("product")
    val product: Product,

    @SerializedName("totals")
    val totals: EstimateItemTotals
):Parcelable {
    /**
     * Throws if the parcel holds a null id or product, because both properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readParcelable(EstimateItem::class.java.classLoader)!!,
        EstimateItemTotals.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estimateItemId)
        parcel.writeFloat(amount)
        parcel.writeParcelable(product, flags)
        // Totals are written inline with no presence marker, so the constructor reads them
        // directly through EstimateItemTotals.CREATOR instead of readParcelable.
        totals.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateItem> {
        override fun createFromParcel(parcel: Parcel): EstimateItem {
            return EstimateItem(parcel)
        }

        override fun newArray(size: Int): Array<EstimateItem?> {
            return arrayOfNulls(size)
        }
    }
}
