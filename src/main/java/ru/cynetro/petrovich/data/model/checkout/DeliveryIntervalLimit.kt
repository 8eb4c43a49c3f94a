/*
 * Holds a service id and a description, mapped from JSON by Gson through the serialized names, and
 * parcelable. writeToParcel writes the two nullable strings in order, and the CREATOR reads them
 * back in that same order, so the field order must match on both sides.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryIntervalLimit(
    @SerializedName("serviceId") val serviceId: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(serviceId)
            writeString(description)
        }
    }

    /**
     * Any nested parent can rebuild instances through this creator because the read order mirrors
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryIntervalLimit> {
        override fun createFromParcel(source: Parcel): DeliveryIntervalLimit {
            return with(source) {
                val serviceId = readString()
                val description = readString()

                DeliveryIntervalLimit(serviceId, description)
            }
        }

        override fun newArray(size: Int): Array<DeliveryIntervalLimit?> {
            return arrayOfNulls(size)
        }
    }
}
