/*
 * Describes a city by title, url, code, coordinates, phone and an optional guid, so it can be
 * diffed in lists and passed through Parcels. For diffing, two cities have the same content when
 * their codes match, and are the same item only when every field is equal; no change payload is
 * produced. The parcel layout is a fixed field order that createFromParcel reads back in the same
 * order.
 */
package ru.cynetro.petrovich.profile.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint

/**
 * Short information about city
 */
data class CityShort(
    val title: String,
    val url: String,
    val code: String,
    val coordinates: GeoPoint,
    val phone: String,
    val guid: String?
) : Parcelable, DiffItem<CityShort> {

    override fun hasSameContentAs(other: CityShort): Boolean = other.code == code
    override fun isSameAs(other: CityShort): Boolean = other == this
    override fun computeChangePayload(other: CityShort): Any? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(code)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeString(phone)
        parcel.writeString(guid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityShort> {
        /**
         * Reads fields in write order; each field except guid is asserted non-null, so a missing
         * value throws here.
         */
        override fun createFromParcel(parcel: Parcel): CityShort {
            return CityShort(
                title = parcel.readString()!!,
                url = parcel.readString()!!,
                code = parcel.readString()!!,
                coordinates = parcel.readParcelable(CityShort::class.java.classLoader)!!,
                phone = parcel.readString()!!,
                guid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CityShort?> {
            return arrayOfNulls(size)
        }
    }
}
