/*
 * Groups coupons into active, available and unavailable lists and parcels each list as a count
 * followed by its elements. Each element is handed to its own class's writeToParcel and CREATOR.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcel
import android.os.Parcelable

data class UbCouponsData(val active: List<UbActiveCoupon>,
                         val available: List<UbCoupon>,
                         val unavailable: List<UbCoupon>): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UbCouponsData> {
            override fun createFromParcel(source: Parcel): UbCouponsData {
                // Named arguments are evaluated in source order, matching the write order of the
                // three lists, and toList consumes each sequence at once so the reads happen here.
                // For example, one active and zero available coupons are read as 1, one coupon, 0,
                // then the unavailable count.
                return UbCouponsData(
                    active = sequence { repeat(source.readInt()) {_-> yield(UbActiveCoupon.CREATOR.createFromParcel(source)) } }.toList(),
                    available = sequence { repeat(source.readInt()) {_-> yield(UbCoupon.CREATOR.createFromParcel(source)) } }.toList(),
                    unavailable = sequence { repeat(source.readInt()) {_-> yield(UbCoupon.CREATOR.createFromParcel(source)) } }.toList()
                )
            }

            override fun newArray(size: Int): Array<UbCouponsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(active.size)
        // Each element writes itself straight into dest with no per-item length, so the reader
        // relies on the count and on each element reading exactly the fields it wrote.
        active.forEach { active-> active.writeToParcel(dest, flags) }
        dest.writeInt(available.size)
        available.forEach { available-> available.writeToParcel(dest, flags) }
        dest.writeInt(unavailable.size)
        unavailable.forEach { unavailable-> unavailable.writeToParcel(dest, flags) }
    }
}
