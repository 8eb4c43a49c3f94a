/*
 * Bundles an address, a height-limit flag, an optional coupon number and an optional delivery date
 * into a JSON request body that can also be passed as a Parcelable. writeToParcel and
 * createFromParcel share a fixed field order; changing one without the other misreads every later
 * field.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Address

data class DeliveryDateIntervalParams(
    @SerializedName("address")
    val address: Address,
    @SerializedName("heightLimit")
    val isHeightLimit: Boolean,
    @SerializedName("couponNumber")
    val couponNumber: String? = null,
    @SerializedName("deliveryDate")
    val deliveryDate: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        // The Boolean is stored as an int, 1 for true, and any nonzero value reads back as true.
        parcel.writeInt(if (isHeightLimit) 1 else 0)
        parcel.writeString(couponNumber)
        // Parcel has no nullable long, so a 0/1 marker comes before the value: null writes only 0,
        // while a date writes 1 and then the long.
        if (deliveryDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deliveryDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDateIntervalParams> {
        override fun createFromParcel(parcel: Parcel): DeliveryDateIntervalParams {
            return DeliveryDateIntervalParams(
                parcel.readParcelable<Address>(DeliveryDateIntervalParams::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<DeliveryDateIntervalParams?> {
            return arrayOfNulls(size)
        }
    }
}
