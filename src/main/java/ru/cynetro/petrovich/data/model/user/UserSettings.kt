/*
 * Wraps the optional order settings for a user and can be passed through a Parcel. A presence int
 * is written before the nested UserOrderSettings payload, which that class's CREATOR reads back.
 */
package ru.cynetro.petrovich.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSettings(
        @SerializedName("order")
        private val _order: UserOrderSettings?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else UserOrderSettings.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Falls back to a new UserOrderSettings with false when order is missing, so callers always
     * get an object. Only the raw nullable value is parcelled.
     */
    val order: UserOrderSettings
        get() = _order ?: UserOrderSettings(false)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_order?.let { 1 } ?: 0)
        _order?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel): UserSettings =
                UserSettings(parcel)

        override fun newArray(size: Int): Array<UserSettings?> = arrayOfNulls(size)
    }
}
