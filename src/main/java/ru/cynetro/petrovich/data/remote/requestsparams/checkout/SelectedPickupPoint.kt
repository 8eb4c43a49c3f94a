/*
 * Identifies a chosen pickup point and its variant by their string ids, for JSON requests and for
 * passing as a Parcelable. Both ids are written in declaration order and read back in the same
 * order.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectedPickupPoint(
    @SerializedName("pickupPointId")
    val pickupPointId: String,
    @SerializedName("variantId")
    val variantId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickupPointId)
        parcel.writeString(variantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedPickupPoint> {
        override fun createFromParcel(parcel: Parcel): SelectedPickupPoint {
            // Both reads use !!, so a parcel that holds a null string throws instead of producing
            // the object.
            return SelectedPickupPoint(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedPickupPoint?> {
            return arrayOfNulls(size)
        }
    }
}
