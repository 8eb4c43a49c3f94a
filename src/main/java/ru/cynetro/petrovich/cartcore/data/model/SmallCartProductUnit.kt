/*
 * Describes a product's unit: an optional isFloat flag and optional word forms. Each field is
 * parcelled as a presence int followed by its value, with the word forms using their own
 * writeToParcel and CREATOR. The Parcel constructor consumes them in the same order.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable

class SmallCartProductUnit(
        val isFloat: Boolean?,
        val wordForms: SmallCartProductUnitWordForms?
) : Parcelable {

    /**
     * The presence flag comes first; when it is 1, a second int carries the Boolean. Example: [1,
     * 0] reads as isFloat false, while [0] reads as null and leaves the next int for the wordForms
     * flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else SmallCartProductUnitWordForms.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.isFloat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isFloat) 1 else 0)
        }
        if (this.wordForms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The word forms write their three strings right after the flag, so the reader must
            // hand the parcel to their CREATOR at this point.
            this.wordForms.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallCartProductUnit) return false

        if (isFloat != other.isFloat) return false
        if (wordForms != other.wordForms) return false

        return true
    }

    override fun hashCode(): Int {
        // A null isFloat seeds the hash with 0, just as a null wordForms contributes 0.
        var result = isFloat?.hashCode() ?: 0
        result = 31 * result + (wordForms?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmallCartProductUnit(isFloat=$isFloat, wordForms=$wordForms)"
    }

    companion object {
        @JvmField
        val CREATOR = SmallCartProductUnitCreator()
    }

    class SmallCartProductUnitCreator : Parcelable.Creator<SmallCartProductUnit> {
        override fun createFromParcel(parcel: Parcel): SmallCartProductUnit {
            return SmallCartProductUnit(parcel)
        }

        override fun newArray(size: Int): Array<SmallCartProductUnit?> {
            return arrayOfNulls(size)
        }
    }
}
