/*
 * Holds the north-east and south-west corners of a pickup base's map area and parcels them as two
 * nested Parcelables, northEast first.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickupBaseBounds(
    @SerializedName("northEast") val northEast: Coordinates?,
    @SerializedName("southWest") val southWest: Coordinates?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PickupBaseBounds> {
        override fun createFromParcel(parcel: Parcel): PickupBaseBounds {
            return PickupBaseBounds(
                parcel.readParcelable(PickupBaseBounds::class.java.classLoader),
                parcel.readParcelable(PickupBaseBounds::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PickupBaseBounds?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class ahead of the body and handles null itself, so no
        // presence flag is written here. createFromParcel reads both corners back in this same
        // order with this class's loader.
        parcel.writeParcelable(northEast, flags)
        parcel.writeParcelable(southWest, flags)
    }

}
