/*
 * Bundles the setup values for checkout extra services and parcels them with one field order
 * shared by writeToParcel and createFromParcel. Only intervalLimits may be null. It is written as
 * a presence flag, then the element count, then each element inline. All other fields are written
 * unconditionally.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType

data class ExtraServicesInitData(
    val checkoutType: CheckoutType,
    val intervalLimits: List<DeliveryIntervalLimit>?,
    val minPrice: Float,
    val liftingRegion: String,
    val isSelectedPickupPoint: Boolean,
    val isCourierLifting: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExtraServicesInitData> {
        override fun createFromParcel(parcel: Parcel): ExtraServicesInitData {
            // Arguments are read by position in write order. readString()!! relies on checkoutType
            // and liftingRegion being non-null, which their constructor types ensure.
            return ExtraServicesInitData(
                CheckoutType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else arrayListOf<DeliveryIntervalLimit>().apply {
                    // Two limits are written as 1, 2 and then both elements. An empty list is
                    // written as 1, 0 and reads back as an empty list, not null.
                    repeat(parcel.readInt()) {
                        add(DeliveryIntervalLimit.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExtraServicesInitData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Inside with(out), bare write calls go to the parcel. Elements still receive out explicitly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(checkoutType.name)
        if (intervalLimits == null) {
            writeInt(0)
        } else {
            writeInt(1)
            with(intervalLimits) {
                writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
        }
        writeFloat(minPrice)
        writeString(liftingRegion)
        // Booleans are written as 1 or 0 and read back with != 0.
        writeInt(if (isSelectedPickupPoint) 1 else 0)
        writeInt(if (isCourierLifting) 1 else 0)
    }
}
