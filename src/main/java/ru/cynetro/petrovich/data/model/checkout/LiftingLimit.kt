/*
 * Holds a lifting limit made of a title and an optional list of product strings, filled by Gson
 * through the SerializedName keys and passed as a Parcel.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiftingLimit(
        @SerializedName("title") val title: String,
        @SerializedName("products") val products: List<String>?
) : Parcelable {
    /**
     * The title is unwrapped with !!, so a null read at that position throws; products may come
     * back null because writeStringList also records a null list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiftingLimit> {
        override fun createFromParcel(parcel: Parcel): LiftingLimit {
            return LiftingLimit(parcel)
        }

        override fun newArray(size: Int): Array<LiftingLimit?> {
            return arrayOfNulls(size)
        }
    }
}
