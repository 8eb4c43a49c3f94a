/*
 * Holds one optional advertising push flag that Gson fills from JSON and that can be passed
 * through a Parcel, with null kept distinct from false.
 */
package ru.cynetro.petrovich.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PushSettings(@SerializedName("advertising") val advertising: Boolean?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    /**
     * A presence int of 1 or 0 comes first, and the value int follows only when the flag is
     * present; the Parcel constructor reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(advertising?.let { 1 } ?: 0)
        advertising?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushSettings> {
        override fun createFromParcel(parcel: Parcel): PushSettings =
            PushSettings(parcel)

        override fun newArray(size: Int): Array<PushSettings?> = arrayOfNulls(size)
    }
}
