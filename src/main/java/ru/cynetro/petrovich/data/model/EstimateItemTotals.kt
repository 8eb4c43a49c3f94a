/*
 * Wraps one item's summed value as a Parcelable, so EstimateItem can write it inline inside its
 * own parcel.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EstimateItemTotals(
    @SerializedName("sum")
    val sum: Float
):Parcelable {
    /**
     * Consumes exactly one float, the same one writeToParcel writes. Any field that EstimateItem
     * writes after the totals can then be read straight after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(sum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateItemTotals> {
        override fun createFromParcel(parcel: Parcel): EstimateItemTotals {
            return EstimateItemTotals(parcel)
        }

        override fun newArray(size: Int): Array<EstimateItemTotals?> {
            return arrayOfNulls(size)
        }
    }
}
