/*
 * Models one estimate row that can be carried in an Android Parcel, diffed in lists and turned
 * into analytics data. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order. Nullable non-string values carry a 1/0 presence flag, booleans travel as ints,
 * and nested pairs are delegated to EstimateItemIdWithQty.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem
import app.numeric.orZero
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo
import session2.EstimateProductProvider

/**
 * price and totalPrice are Long, while qty, incrementStep and availableQty are Double.
 * availableQty and isOnlySelfDelivery have defaults, so callers may leave them out.
 */
data class EstimateItem(
    val type: EstimateItemType,
    val id: Long,
    val title: String,
    val totalPrice: Long,
    val productId: String?,
    val code: Long?,
    val isActive: Boolean,
    val qty: Double,
    val price: Long,
    val isUnitFloat: Boolean,
    val unit: String,
    val img: String?,
    val ral: String?,
    val isColoringPossible: Boolean?,
    val description: String?,
    val items: List<EstimateItemIdWithQty>?,
    val incrementStep: Double,
    val hasAnalogues: Boolean,
    val availableQty: Double? = null,
    val isOnlySelfDelivery: Boolean = false
) : Parcelable, DiffItem<EstimateItem>, EstimateProductProvider {

    /**
     * Builds the analytics payload from code, price and totalPrice only. A null code is passed
     * through orZero, and brand and categories are left empty.
     */
    fun toAnalyticsInfo(): TordeTecAnalyticInfo {
        return TordeTecAnalyticInfo(
            brand = null,
            categories = emptyList(),
            productCode = code.orZero(),
            price = price,
            totalPrice = totalPrice
        )
    }

    /**
     * Rows with the same id count as the same list entry even when other fields differ, and
     * hasSameContentAs then decides whether their content changed.
     */
    override fun isSameAs(other: EstimateItem): Boolean {
        return this.id == other.id
    }

    override fun hasSameContentAs(other: EstimateItem): Boolean {
        return this == other
    }

    override fun computeChangePayload(other: EstimateItem): Any? {
        return null
    }

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or reordering a
     * field on one side but not the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(this@EstimateItem.type.name)
            writeLong(this@EstimateItem.id)
            writeString(this@EstimateItem.title)
            writeLong(this@EstimateItem.totalPrice)
            writeString(this@EstimateItem.productId)
            // For example, code 42 is written as int 1 followed by long 42, while a null code is
            // just int 0. Strings skip this flag because writeString stores null itself.
            this@EstimateItem.code?.let {
                writeInt(1)
                writeLong(it)
            } ?: run {
                writeInt(0)
            }
            writeInt(if (this@EstimateItem.isActive) 1 else 0)
            writeDouble(this@EstimateItem.qty)
            writeLong(this@EstimateItem.price)
            writeInt(if (this@EstimateItem.isUnitFloat) 1 else 0)
            writeString(this@EstimateItem.unit)
            writeString(this@EstimateItem.img)
            writeString(this@EstimateItem.ral)
            this@EstimateItem.isColoringPossible?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run {
                writeInt(0)
            }
            writeString(this@EstimateItem.description)
            // The item list is written as a presence flag, then a count, then each pair in turn.
            // This keeps an empty list (1, 0) distinct from null (0).
            this@EstimateItem.items?.let {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            } ?: run {
                writeInt(0)
            }
            writeDouble(this@EstimateItem.incrementStep)
            writeInt(if (this@EstimateItem.hasAnalogues) 1 else 0)
            this@EstimateItem.availableQty?.let {
                writeInt(1)
                writeDouble(it)
            } ?: run {
                writeInt(0)
            }
            writeInt(if (this@EstimateItem.isOnlySelfDelivery) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EstimateItem> {
        /**
         * Reads the fields back in write order. type, title and unit are asserted non-null, so a
         * parcel holding null in any of those positions throws.
         */
        override fun createFromParcel(parcel: Parcel): EstimateItem {
            return parcel.run {
                EstimateItem(
                    type = EstimateItemType.valueOf(readString()!!),
                    id = readLong(),
                    title = readString()!!,
                    totalPrice = readLong(),
                    productId = readString(),
                    code = if (readInt() == 0) null else readLong(),
                    isActive = readInt() != 0,
                    qty = readDouble(),
                    price = readLong(),
                    isUnitFloat = readInt() != 0,
                    unit = readString()!!,
                    img = readString(),
                    ral = readString(),
                    isColoringPossible = if (readInt() == 0) null else readInt() != 0,
                    description = readString(),
                    items = if (readInt() == 0) null else {
                        // Sizes the list with the written count, then lets EstimateItemIdWithQty
                        // read each pair from the same parcel position.
                        val size = readInt()
                        val list = ArrayList<EstimateItemIdWithQty>(size)
                        for (i in 0 until size) {
                            list.add(EstimateItemIdWithQty.CREATOR.createFromParcel(this))
                        }
                        list
                    },
                    incrementStep = readDouble(),
                    hasAnalogues = readInt() != 0,
                    availableQty = if (readInt() == 0) null else readDouble(),
                    isOnlySelfDelivery = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<EstimateItem?> {
            return arrayOfNulls(size)
        }
    }
}
