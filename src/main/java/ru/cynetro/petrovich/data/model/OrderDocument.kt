/*
 * Describes a document attached to an order. Gson parses it and Parcel carries it, and either
 * field may be null.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDocument(
    @SerializedName("name") val name: String?,
    @SerializedName("documentId") val documentId: String?
) : Parcelable {
    /**
     * Reads name and then documentId, matching writeToParcel. A null value survives the round trip
     * because writeString and readString both carry null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDocument> {
            override fun createFromParcel(parcel: Parcel): OrderDocument {
                return OrderDocument(parcel)
            }

            override fun newArray(size: Int): Array<OrderDocument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
