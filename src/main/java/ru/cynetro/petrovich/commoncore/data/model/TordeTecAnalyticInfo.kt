/*
 * Carries product data for analytics (brand, category ids, an optional product code and two
 * prices) and parcels it field by field. The variable-length category list and the nullable
 * product code each get an int prefix, so createFromParcel can read them back in the same order.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable

data class TordeTecAnalyticInfo(
        val brand: String?,
        val categories: List<Long>,
        val productCode: Long?,
        val price: Long,
        val totalPrice: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(brand)
            // The length prefix tells the reader how many longs follow; categories [10, 20] write
            // int 2, then longs 10 and 20.
            writeInt(categories.size)
            for (category in categories) {
                writeLong(category)
            }
            // An int flag marks presence: 1 followed by the code, or just 0 for null, since a bare
            // long cannot represent null.
            if (productCode != null) {
                writeInt(1)
                writeLong(productCode)
            } else {
                writeInt(0)
            }
            writeLong(price)
            writeLong(totalPrice)
        }
    }

    class TordeTecAnalyticInfoCreator : Parcelable.Creator<TordeTecAnalyticInfo> {
        override fun createFromParcel(parcel: Parcel): TordeTecAnalyticInfo {
            return TordeTecAnalyticInfo(
                    brand = parcel.readString(),
                    categories = parcel.readInt().let { size ->
                        ArrayList<Long>(size).apply {
                            repeat(size) {
                                add(parcel.readLong())
                            }
                        }
                    },
                    productCode = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    price = parcel.readLong(),
                    totalPrice = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TordeTecAnalyticInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TordeTecAnalyticInfo> = TordeTecAnalyticInfoCreator()
    }
}
