/*
 * Holds one service entry and writes it to and reads it from an Android Parcel. Fields go in a
 * fixed order, and the enum is stored by its constant name.
 */
package ru.cynetro.petrovich.service.data.model.list

import android.os.Parcel
import android.os.Parcelable

data class RemoteService(
    val title: String,
    val imageUrl: String?,
    val type: ServiceType,
    val urlLink: String,
    val sortNumber: Int,
    val id: String
): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null title, urlLink or id
     * fails the `!!` check, and an unknown type name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        ServiceType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        // The type is stored by name, so the reading side must use the same ServiceType constants.
        parcel.writeString(type.name)
        parcel.writeString(urlLink)
        parcel.writeInt(sortNumber)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteService> = object : Parcelable.Creator<RemoteService> {
            override fun createFromParcel(parcel: Parcel): RemoteService {
                return RemoteService(parcel)
            }

            override fun newArray(size: Int): Array<RemoteService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
