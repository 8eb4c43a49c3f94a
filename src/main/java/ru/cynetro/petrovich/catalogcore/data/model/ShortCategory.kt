/*
 * Represents a catalog category with its breadcrumb trail, and lets it cross Android component
 * boundaries as a Parcelable and take part in list diffing. writeToParcel and the Parcel
 * constructor share one field order, and each breadcrumb uses the same layout recursively, so
 * every ancestor is written and read through the same code.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class ShortCategory(
    val guid: String,
    val code: Long,
    val title: String,
    val coverImage: String,
    val productQty: Int,
    val imageTop: String,
    val breadcrumbs: List<ShortCategory>
): Parcelable, DiffItem<ShortCategory> {
    override fun isSameAs(other: ShortCategory) = this == other

    override fun hasSameContentAs(other: ShortCategory) = guid == other.guid

    /**
     * Reads fields in exactly the order writeToParcel writes them; with two breadcrumbs it reads
     * the count 2, then two full nested categories, each with its own breadcrumb count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { size -> List(size) { CREATOR.createFromParcel(parcel) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeLong(code)
        parcel.writeString(title)
        parcel.writeString(coverImage)
        parcel.writeInt(productQty)
        parcel.writeString(imageTop)
        // Breadcrumbs are written as a count followed by each item inline, without null markers
        parcel.writeInt(breadcrumbs.size)
        breadcrumbs.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun computeChangePayload(other: ShortCategory): Any? = null

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortCategory> {
        override fun createFromParcel(parcel: Parcel): ShortCategory = ShortCategory(parcel)

        override fun newArray(size: Int): Array<ShortCategory?> = arrayOfNulls(size)
    }

}
