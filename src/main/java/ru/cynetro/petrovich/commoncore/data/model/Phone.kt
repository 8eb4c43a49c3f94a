/*
 * Stores a phone number as a numeric country code, a national part and an ISO code, with
 * hand-written equality, hashing and parceling.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable

class Phone(
        val countryCode: Int,
        nationalNumber: String,
        val isoCode: String
) : Parcelable {

    /**
     * Only space characters are removed, so "912 345 67 89" becomes "9123456789"; dashes or
     * brackets stay and take part in equals, hashCode and getFullNumber.
     */
    var nationalNumber = nationalNumber.replace(" ", "")
        private set

    fun getFullNumber(): String {
        // No plus sign or separator is added: country code 7 with that number gives "79123456789".
        return "$countryCode$nationalNumber"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit {
        out.writeInt(countryCode)
        // Writes the already stripped number; the creator passes it back through the constructor,
        // where stripping changes nothing.
        out.writeString(nationalNumber)
        out.writeString(isoCode)
    }

    class PhoneCreator : Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone {
            // Reads in the order written: country code, national number, ISO code; the !! throws
            // if a string read back is null.
            return Phone(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = PhoneCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false

        if (countryCode != other.countryCode) return false
        // Compares stripped numbers, so phones built from "912 345" and "912345" are equal.
        if (nationalNumber != other.nationalNumber) return false
        if (isoCode != other.isoCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + nationalNumber.hashCode()
        result = 31 * result + isoCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Phone(countryCode=$countryCode, nationalNumber=$nationalNumber, isoCode=$isoCode)"
    }
}
