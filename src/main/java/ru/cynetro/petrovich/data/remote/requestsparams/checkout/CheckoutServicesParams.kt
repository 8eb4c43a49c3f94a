/*
 * Holds a service id and a comment for a request body, with JSON keys set by the Gson annotations,
 * and can also be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutServicesParams(
    @SerializedName("id")
    val id: String,
    @SerializedName("comment")
    val comment: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutServicesParams> {
        override fun createFromParcel(parcel: Parcel): CheckoutServicesParams {
            // Reads id and then comment, matching the write order; the !! throws if either string
            // comes back null.
            return CheckoutServicesParams(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckoutServicesParams?> {
            return arrayOfNulls(size)
        }
    }
}
