/*
 * Holds a delivery interval as an id and title pair, both nullable. It is parcelled by hand, and
 * its equals and hashCode are written out explicitly.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryInterval(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInterval> =
            object : Parcelable.Creator<DeliveryInterval> {
                // Reads the fields in write order, and a null written for either field comes back
                // as null.
                override fun createFromParcel(parcel: Parcel): DeliveryInterval {
                    return DeliveryInterval(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DeliveryInterval?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Two intervals are equal when both fields match, with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DeliveryInterval) return false
        return id == other.id && title == other.title
    }

    override fun hashCode(): Int {
        // Sums the two field hashes and counts null as 0, so equal intervals always hash alike.
        return (id?.hashCode() ?: 0) + (title?.hashCode() ?: 0)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }
}
