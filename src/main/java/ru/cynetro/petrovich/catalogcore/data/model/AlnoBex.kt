/*
 * Holds a titled list of products with quantities and a ProductPrice total, keyed by an integer
 * code and a guid. It writes itself to a Parcel by hand, and CREATOR reads the fields back in the
 * same order, so the two must change together. equals, hashCode and toString all cover the same
 * five fields.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.diffutil.DiffItem

class AlnoBex(
    val code: Int,
    val guid: String,
    val title: String,
    val products: List<ProductWithQty>,
    val totals: ProductPrice
) : Parcelable, DiffItem<AlnoBex> {
    /**
     * Compares all five fields through the equals override below.
     */
    override fun isSameAs(other: AlnoBex): Boolean {
        return this == other
    }

    override fun hasSameContentAs(other: AlnoBex): Boolean {
        // Checks only code, so two items with the same code match here even if their title,
        // products or totals differ.
        return code == other.code
    }

    override fun computeChangePayload(other: AlnoBex): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlnoBex) return false

        if (code != other.code) return false
        if (guid != other.guid) return false
        if (title != other.title) return false
        if (products != other.products) return false
        if (totals != other.totals) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = result * 31 + guid.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + products.hashCode()
        result = result * 31 + totals.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlnoBex(code=$code, guid=$guid, title=$title, products=$products, totals=$totals)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(guid)
        dest.writeString(title)
        // The count goes first so the reader knows how many products follow; an empty list writes
        // 0 and reads back as an empty list.
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        totals.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlnoBex> {
        override fun createFromParcel(parcel: Parcel): AlnoBex {
            // Reads code, guid, title, product count, products, then totals, mirroring
            // writeToParcel; the !! throws if either string comes back null.
            return AlnoBex(
                code = parcel.readInt(),
                guid = parcel.readString()!!,
                title = parcel.readString()!!,
                products = List(parcel.readInt()) { ProductWithQty.CREATOR.createFromParcel(parcel) },
                totals = parcelableCreator<ProductPrice>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AlnoBex?> {
            return arrayOfNulls(size)
        }
    }
}
