/*
 * Holds coordinates and an optional address title for a pickup-point request; the title property
 * is serialized under the JSON key "address". writeToParcel writes the coordinates and then the
 * title, and createFromParcel reads them back in that order.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Coordinates

data class GetPickupPointsParams(
    @SerializedName("coordinates")
    val coordinates: Coordinates,
    @SerializedName("address")
    val addressTitle: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coordinates, flags)
        parcel.writeString(addressTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPickupPointsParams> {
        override fun createFromParcel(parcel: Parcel): GetPickupPointsParams {
            // The coordinates must come back non-null, because the !! throws otherwise, while a
            // null title round-trips as null.
            return GetPickupPointsParams(
                parcel.readParcelable<Coordinates>(GetPickupPointsParams::class.java.classLoader)!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetPickupPointsParams?> {
            return arrayOfNulls(size)
        }
    }
}
