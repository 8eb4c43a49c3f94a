/*
 * Holds a master's id, name and phone, which Gson maps from JSON, and lets the object travel in a
 * Parcel.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Master(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
) : Parcelable {

    /**
     * Every string is read with !!, so a Parcel that lacks any of the three values throws instead
     * of building a Master; the order matches writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        phone = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Master> {
        override fun createFromParcel(parcel: Parcel): Master {
            return Master(parcel)
        }

        override fun newArray(size: Int): Array<Master?> {
            return arrayOfNulls(size)
        }
    }

}
