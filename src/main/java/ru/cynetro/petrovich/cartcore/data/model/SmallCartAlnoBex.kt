/*
 * Pairs a kit identifier string with a quantity, with structural equality over both fields and
 * Parcel support. writeToParcel emits the string and then the double, and the Parcel constructor
 * reads them back in that same order through the creator published as CREATOR.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable

class SmallCartAlnoBex(
        val kitGuid: String,
        val qty: Double
) : Parcelable {

    /**
     * readString()!! throws NullPointerException if a null string is read; the non-null kitGuid
     * means the writer never sends one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kitGuid)
        parcel.writeDouble(qty)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallCartAlnoBex) return false

        if (kitGuid != other.kitGuid) return false
        // compareTo keeps a NaN quantity equal to itself and separates 0.0 from -0.0, matching
        // qty.hashCode.
        if (qty.compareTo(other.qty) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kitGuid.hashCode()
        result = 31 * result + qty.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmallCartAlnoBex(kitGuid=$kitGuid, qty=$qty)"
    }

    companion object {
        @JvmField
        val CREATOR = SmallCartAlnoBexCreator()
    }

    class SmallCartAlnoBexCreator : Parcelable.Creator<SmallCartAlnoBex> {
        override fun createFromParcel(parcel: Parcel): SmallCartAlnoBex {
            return SmallCartAlnoBex(parcel)
        }

        override fun newArray(size: Int): Array<SmallCartAlnoBex?> {
            return arrayOfNulls(size)
        }
    }
}
