/*
 * Holds one loyalty card's number, status, type and permission flags, and flattens them into an
 * Android Parcel so the object can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: five strings, then four
 * booleans stored as ints.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyCardDetail(
    val number: String,
    val statusTitle: String,
    val status: LoyaltyCardStatus,
    val statusCode: String,
    val typeTitle: String,
    val isRealOwner: Boolean,
    val isAllowChange: Boolean,
    val isAllowApprove: Boolean,
    val isWholesale: Boolean,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyCardDetail> {
            // The !! assertions hold only for parcels produced by writeToParcel, which writes
            // every string non-null; valueOf throws IllegalArgumentException if the stored status
            // name is not a LoyaltyCardStatus constant.
            override fun createFromParcel(source: Parcel) =
                LoyaltyCardDetail(
                    number = source.readString()!!,
                    statusTitle = source.readString()!!,
                    status = LoyaltyCardStatus.valueOf(source.readString()!!),
                    statusCode = source.readString()!!,
                    typeTitle = source.readString()!!,
                    isRealOwner = source.readInt() != 0,
                    isAllowChange = source.readInt() != 0,
                    isAllowApprove = source.readInt() != 0,
                    isWholesale = source.readInt() != 0,
                )

            override fun newArray(size: Int): Array<LoyaltyCardDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(statusTitle)
        // Status is stored by constant name, so renaming a LoyaltyCardStatus constant breaks
        // reading of parcels that hold the old name.
        dest.writeString(status.name)
        dest.writeString(statusCode)
        dest.writeString(typeTitle)
        // Booleans are encoded as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isRealOwner) 1 else 0)
        dest.writeInt(if (isAllowChange) 1 else 0)
        dest.writeInt(if (isAllowApprove) 1 else 0)
        dest.writeInt(if (isWholesale) 1 else 0)
    }

}
