/*
 * Describes a rectangular map area by two corner points and parcels it by delegating to GeoPoint's
 * serialization.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable

data class MapBounds(val lowerCorner: GeoPoint, val upperCorner: GeoPoint) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Emits four doubles in total: lower lat, lower lng, upper lat, upper lng.
        lowerCorner.writeToParcel(parcel, flags)
        upperCorner.writeToParcel(parcel, flags)
    }

    class MapBoundsCreator : Parcelable.Creator<MapBounds> {
        override fun createFromParcel(parcel: Parcel): MapBounds {
            // Arguments are evaluated in the order written, so the lower corner must stay first to
            // consume the first two doubles.
            return MapBounds(
                    lowerCorner = GeoPoint.CREATOR.createFromParcel(parcel),
                    upperCorner = GeoPoint.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapBounds?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapBounds> = MapBoundsCreator()
    }
}
