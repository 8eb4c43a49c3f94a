/*
 * Pairs an optional balance with a UbCouponsData and parcels the balance as a presence flag and
 * value, followed by the nested coupons.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcel
import android.os.Parcelable

data class UbLoyaltyData(val balance: Int?,
                         val coupons: UbCouponsData): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UbLoyaltyData> {
            override fun createFromParcel(source: Parcel): UbLoyaltyData {
                return UbLoyaltyData(
                    balance = if (source.readInt() == 0) null else source.readInt(),
                    coupons = UbCouponsData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<UbLoyaltyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        balance?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
        // The coupons are written inline after the balance, so createFromParcel must read the
        // balance before passing the same parcel to UbCouponsData.CREATOR.
        coupons.writeToParcel(dest, flags)
    }
}
