/*
 * Describes a company with its tax identifiers, city and several status flags, so it can be diffed
 * in lists and passed through Parcels. For diffing, matching ids mean the same content, and
 * equality of all fields means the same item; no change payload is produced. writeToParcel and
 * createFromParcel must keep one field order. Every Boolean travels as an int, and the nullable
 * isLegal carries an extra marker int so that null survives the round trip.
 */
package ru.cynetro.petrovich.profile.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class Company(
    val id: String,
    val title: String,
    val inn: String,
    val kpp: String,
    val isLegal: Boolean?,
    val isShipmentSuspended: Boolean,
    val cityName: String,
    val cityCode: String,
    val isSelected: Boolean,
    val isB2b: Boolean,
    val isVerified: Boolean
) : Parcelable, DiffItem<Company> {

    override fun hasSameContentAs(other: Company): Boolean = other.id == id
    override fun isSameAs(other: Company): Boolean = other == this
    override fun computeChangePayload(other: Company): Any? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(inn)
        parcel.writeString(kpp)
        // A null flag is written as a single 0; otherwise a 1 marker precedes the value
        parcel.writeInt(isLegal?.let { parcel.writeInt(1); if (it) 1 else 0 } ?: 0)
        // Non-null flags are written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isShipmentSuspended) 1 else 0)
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isB2b) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        /**
         * Reads fields in the exact write order. For isLegal, a first int of 0 gives null with no
         * second read; otherwise the next int decides, so 1,0 becomes false and 1,1 becomes true.
         * Changing the order on either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                inn = parcel.readString()!!,
                kpp = parcel.readString()!!,
                isLegal = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                isShipmentSuspended = parcel.readInt() != 0,
                cityName = parcel.readString()!!,
                cityCode = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                isB2b = parcel.readInt() != 0,
                isVerified = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
