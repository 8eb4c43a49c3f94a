/*
 * Holds one product line of an estimate and makes it Parcelable by hand. writeToParcel and
 * createFromParcel must handle the same fields in the same order with matching types, or the
 * fields after the first mismatch are read wrong.
 */
package ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo

data class ItemEstimateProductInfo(
    var estimateItemId: Long,
    val productGuid: String,
    var qtyInEstimate: Double,
    val price: Long,
    var totalPrice: Long,
    var inProgress: Boolean,
    val incrementStep: Double,
    val productCode: Long,
    val analyticInfo: TordeTecAnalyticInfo
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemEstimateProductInfo> = object : Parcelable.Creator<ItemEstimateProductInfo> {
            // Reads fields in exactly the order writeToParcel writes them. The non-null assertions
            // throw if the string or the analytic info comes back null.
            override fun createFromParcel(parcel: Parcel) = ItemEstimateProductInfo(
                estimateItemId = parcel.readLong(),
                productGuid = parcel.readString()!!,
                qtyInEstimate = parcel.readDouble(),
                price = parcel.readLong(),
                totalPrice = parcel.readLong(),
                inProgress = parcel.readInt() != 0,
                incrementStep = parcel.readDouble(),
                productCode = parcel.readLong(),
                analyticInfo = parcel.readParcelable<TordeTecAnalyticInfo>(ItemEstimateProductInfo::class.java.classLoader)!!
            )
            // Slots start as null for the caller to fill.
            override fun newArray(size: Int): Array<ItemEstimateProductInfo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(estimateItemId)
        out.writeString(productGuid)
        out.writeDouble(qtyInEstimate)
        out.writeLong(price)
        out.writeLong(totalPrice)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any non-zero Int as true.
        out.writeInt(if (inProgress) 1 else 0)
        out.writeDouble(incrementStep)
        out.writeLong(productCode)
        // The read side rebuilds this nested Parcelable with this class's class loader.
        out.writeParcelable(analyticInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
