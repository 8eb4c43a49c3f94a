/*
 * Carries one float, totalRemains, as a Parcelable that writes and reads back only that value.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

data class InCentralWarehouse(
    val totalRemains:Float
):Parcelable{
    /**
     * Reads the single float written by writeToParcel. No null marker is needed, since the field
     * is a primitive.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(totalRemains)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InCentralWarehouse> {
        override fun createFromParcel(parcel: Parcel): InCentralWarehouse {
            return InCentralWarehouse(parcel)
        }

        override fun newArray(size: Int): Array<InCentralWarehouse?> {
            return arrayOfNulls(size)
        }
    }
}
