/*
 * Stock remains per base, made Parcelable by hand, so writeToParcel and CREATOR must keep one
 * field order.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BasesRemains(
    @SerializedName("baseId") val baseId: String,
    @SerializedName("baseTitle") val baseTitle: String,
    @SerializedName("remains") val remains: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes baseId, baseTitle, then remains; createFromParcel reads them back in this order, so
     * reordering either side mixes up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseId)
        parcel.writeString(baseTitle)
        parcel.writeFloat(remains)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasesRemains> {
            override fun createFromParcel(parcel: Parcel): BasesRemains {
                // The non-null assertion throws if the parcel holds a null string, since the
                // constructor fields are non-null.
                val baseId = parcel.readString()!!
                val baseTitle = parcel.readString()!!
                val remains = parcel.readFloat()
                return BasesRemains(baseId, baseTitle, remains)
            }

            override fun newArray(size: Int): Array<BasesRemains?> {
                return arrayOfNulls(size)
            }
        }
    }
}
