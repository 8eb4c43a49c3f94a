/*
 * Holds the checkout type and three flags that are used to start order creation, passed as a
 * Parcel whose reads and writes follow the same order.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType

data class MakeOrderInitData(
        val checkoutType: CheckoutType,
        val isAvailableCallForPickup: Boolean,
        val isMethodOfObtainingAvailable: Boolean,
        val resultIsGatheringService: Boolean
) : Parcelable {
    /**
     * The enum is rebuilt from its name, so reordering the constants does not break it, but a name
     * that no longer exists makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        CheckoutType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutType.name)
        // Booleans are stored as 1 or 0 and read back as "not 0", in the same order as the
        // constructor's reads.
        parcel.writeInt(if (isAvailableCallForPickup) 1 else 0)
        parcel.writeInt(if (isMethodOfObtainingAvailable) 1 else 0)
        parcel.writeInt(if (resultIsGatheringService) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakeOrderInitData> {
        override fun createFromParcel(parcel: Parcel): MakeOrderInitData {
            return MakeOrderInitData(parcel)
        }

        override fun newArray(size: Int): Array<MakeOrderInitData?> {
            return arrayOfNulls(size)
        }
    }
}
