/*
 * Holds a latitude/longitude pair that travels in a Parcel as two doubles.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable

data class GeoPoint(val lat: Double, val lng: Double) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The write order, lat then lng, must match createFromParcel, which reads its
            // arguments in the order they are written.
            writeDouble(lat)
            writeDouble(lng)
        }
    }

    class GeoPointCreator : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(parcel: Parcel): GeoPoint {
            return GeoPoint(
                    lat = parcel.readDouble(),
                    lng = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GeoPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = GeoPointCreator()
    }
}
