/*
 * Holds an estimate read from JSON by Gson and lets Android pass it between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. Nested EstimateItem and EstimateCategory records are written inline. A leading 0 or 1
 * marks whether the nullable category list and owner flag are present.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Estimate(
    @SerializedName("id") val id: String,
    @SerializedName("title") var title: String?,
    @SerializedName("created") val created: Date?,
    @SerializedName("linkToFile") val linkToFile: String?,
    @SerializedName("linkToShare") val linkToShare: String?,
    @SerializedName("linkToPrint") val linkToPrint: String?,
    @SerializedName("products") var products: List<EstimateItem>,
    @SerializedName("categories") val categories: List<EstimateCategory>?,
    @SerializedName("totals") val totals: EstimateTotals?,
    @SerializedName("isOwner") private val _isOwner: Boolean?
) : Parcelable {

    /**
     * Reports false when the JSON omitted isOwner or set it to null, so callers never see a null
     * owner flag.
     */
    val isOwner: Boolean
        get() = _isOwner ?: false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estimate> = object : Parcelable.Creator<Estimate> {
            // Reads fields in exactly the order writeToParcel wrote them; id is asserted non-null
            // with !!.
            override fun createFromParcel(parcel: Parcel) = Estimate(
                id = parcel.readString()!!,
                title = parcel.readString(),
                created = parcel.readSerializable() as Date?,
                linkToFile = parcel.readString(),
                linkToShare = parcel.readString(),
                linkToPrint = parcel.readString(),
                products = mutableListOf<EstimateItem>().apply {
                    // The count written before the items says how many EstimateItem records
                    // follow: 2 reads two records in turn, and 0 yields an empty list.
                    val count = parcel.readInt()
                    for (i: Int in 0 until count) {
                        add(EstimateItem.CREATOR.createFromParcel(parcel))
                    }
                },
                categories = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<EstimateCategory>().apply {
                        val count = parcel.readInt()
                        for (i: Int in 0 until count) {
                            add(EstimateCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                totals = parcel.readParcelable(Estimate::class.java.classLoader),
                _isOwner = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Estimate?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeSerializable(created)
            writeString(linkToFile)
            writeString(linkToShare)
            writeString(linkToPrint)
            // The size goes first so createFromParcel knows how many items to read back.
            writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
            if (categories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categories.size)
                categories.forEach { it.writeToParcel(parcel, flags) }
            }
            writeParcelable(totals, flags)
            // Writes the presence marker that createFromParcel checks before reading the owner
            // value.
            if (_isOwner == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (_isOwner) 1 else 0)
            }
        }
    }
}
