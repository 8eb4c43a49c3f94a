/*
 * Holds a lifting time as optional minutes plus an optional description, filled by Gson and passed
 * as a Parcel.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiftingTime(
        @SerializedName("minutes") val minutes: Int?,
        @SerializedName("description") val description: String?
) : Parcelable {
    /**
     * Arguments run left to right, so the presence flag is read before the value; a flag of 0
     * means no minutes value follows.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets a null be told apart from 0 minutes; for example, 0 minutes is written as
        // 1 and then 0.
        if (minutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minutes)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiftingTime> {
        override fun createFromParcel(parcel: Parcel): LiftingTime {
            return LiftingTime(parcel)
        }

        override fun newArray(size: Int): Array<LiftingTime?> {
            return arrayOfNulls(size)
        }
    }
}
