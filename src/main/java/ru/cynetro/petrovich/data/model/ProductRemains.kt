/*
 * Holds a product's remains as read by Gson: an availability, a list of supply ways and an
 * optional supply-to-stock entry. The nullable backing fields keep what the JSON held, and public
 * getters swap null for a fallback. Parceling is hand-written: each nullable field goes out as an
 * int marker (0 for null, 1 for present) and then its value, and the parcel constructor must read
 * back in exactly that order.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ProductRemains(
        @SerializedName("availability")
        private val _availability: ProductAvailability?,
        @SerializedName("supplyWays")
        private val _supplyWays: List<RemainsSupplyWay>?,
        @SerializedName("supplyToStock")
        val supplyToStock: SupplyToStockWay?
) : Parcelable {

    /**
     * The backing field stays null when JSON lacks it, so a parcel round trip keeps that null
     * while readers see UNKNOWN.
     */
    val availability: ProductAvailability
        get() = _availability ?: ProductAvailability.UNKNOWN
    val supplyWays: List<RemainsSupplyWay>
        get() = _supplyWays ?: emptyList()

    companion object {
        // Android looks up CREATOR as a static field, which @JvmField provides.
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRemains> = object : Parcelable.Creator<ProductRemains> {
            override fun newArray(size: Int): Array<ProductRemains?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): ProductRemains {
                return ProductRemains(`in`)
            }
        }
    }

    /**
     * The reads mirror writeToParcel. For example, the bytes 1, "X", 1, 2, item, item, 0 give an
     * availability, two supply ways and a null supplyToStock. valueOf throws if the stored name is
     * not a constant of the enum.
     */
    private constructor(`in`: Parcel) : this(
            _availability = if (`in`.readInt() == 0) null else ProductAvailability.valueOf(`in`.readString()!!),
            _supplyWays = if (`in`.readInt() == 0) null else List(`in`.readInt()) { RemainsSupplyWay.CREATOR.createFromParcel(`in`) },
            supplyToStock = if (`in`.readInt() == 0) null else parcelableCreator<SupplyToStockWay>().createFromParcel(`in`)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as an int marker and then its value. Supply ways are written as a
     * count and then that many items.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_availability == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(_availability.name)
        }
        if (_supplyWays == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Size followed by the items, without per-item null markers
            dest.writeInt(_supplyWays.size)
            for (way in _supplyWays) {
                way.writeToParcel(dest, flags)
            }
        }
        if (supplyToStock == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            supplyToStock.writeToParcel(dest, flags)
        }
    }
}
