/*
 * Carries the favorite, section and compare product code lists plus an optional sort key through a
 * Parcel. Each list is stored as its size followed by that many longs, in a fixed order that the
 * constructor reads back.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserSettings(
    val favoriteCodes: List<Long>,
    val sectionsCodes: List<Long>,
    val compareCodes: List<Long>,
    val productsSort: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcel.readLong() },
        List(parcel.readInt()) { parcel.readLong() },
        List(parcel.readInt()) { parcel.readLong() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(favoriteCodes.size)
        favoriteCodes.forEach { parcel.writeLong(it) }
        parcel.writeInt(sectionsCodes.size)
        sectionsCodes.forEach { parcel.writeLong(it) }
        parcel.writeInt(compareCodes.size)
        compareCodes.forEach { parcel.writeLong(it) }
        parcel.writeString(productsSort)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel): UserSettings = UserSettings(parcel)

        override fun newArray(size: Int): Array<UserSettings?> = arrayOfNulls(size)
    }
}
