/*
 * Pairs an estimate item id with a quantity in a Parcelable form that EstimateItem nests inside
 * its own parcel. Both the write side and the read side use the order id first, then quantity.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import android.os.Parcel
import android.os.Parcelable

data class EstimateItemIdWithQty(
    val qty: Double,
    val estimateItemId: Long
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Hashes the same two fields that data class equality compares, so equal pairs hash alike. For
     * example, id 2 with qty 0.0 gives 2 * 31 + 0 = 62.
     */
    override fun hashCode(): Int {
        return estimateItemId.hashCode() * 31 + qty.hashCode()
    }

    override fun toString(): String {
        return "EstimateItemIdWithQty(estimateItemId=$estimateItemId, qty=$qty)"
    }

    companion object CREATOR : Parcelable.Creator<EstimateItemIdWithQty> {
        override fun createFromParcel(parcel: Parcel): EstimateItemIdWithQty {
            return parcel.run {
                EstimateItemIdWithQty(
                    estimateItemId = readLong(),
                    qty = readDouble(),
                )
            }
        }

        override fun newArray(size: Int): Array<EstimateItemIdWithQty?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(estimateItemId)
            writeDouble(qty)
        }
    }
}
