/*
 * Holds three non-null word-form strings for a unit (short, vinit and tvorit) and parcels them as
 * three strings in declaration order. The Parcel constructor reads them back in that order.
 * SmallCartProductUnit relies on this when it decodes a nested instance through CREATOR.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable

class SmallCartProductUnitWordForms(
        val short: String,
        val vinit: String,
        val tvorit: String
) : Parcelable {

    /**
     * Each readString()!! throws NullPointerException if a null string is read; the non-null
     * fields mean the writer never sends one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    /**
     * This write order fixes the read order above; swapping two writes would silently swap the
     * values on the other side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(short)
        parcel.writeString(vinit)
        parcel.writeString(tvorit)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallCartProductUnitWordForms) return false

        // Compares all three forms. hashCode combines the same three in the same order, so equal
        // instances hash alike.
        if (short != other.short) return false
        if (vinit != other.vinit) return false
        if (tvorit != other.tvorit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = short.hashCode()
        result = 31 * result + vinit.hashCode()
        result = 31 * result + tvorit.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmallCartProductUnitWordForms(short=$short, vinit=$vinit, tvorit=$tvorit)"
    }

    companion object {
        @JvmField
        val CREATOR = SmallCartProductUnitWordFormsCreator()
    }

    class SmallCartProductUnitWordFormsCreator : Parcelable.Creator<SmallCartProductUnitWordForms> {
        override fun createFromParcel(parcel: Parcel): SmallCartProductUnitWordForms {
            return SmallCartProductUnitWordForms(parcel)
        }

        override fun newArray(size: Int): Array<SmallCartProductUnitWordForms?> {
            return arrayOfNulls(size)
        }
    }
}
