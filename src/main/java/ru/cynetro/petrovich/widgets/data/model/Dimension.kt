/*
 * Holds a named dimension with an integer value and four display labels, as a Parcelable value
 * with equality over all six fields. The parcel carries value first, then name, label, labelMin,
 * labelMax and labelHalf. That order differs from the constructor's, so both parcel methods must
 * follow it, not the declaration order.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable

class Dimension (
    val name: String,
    val value: Int,
    val label: String,
    val labelMin: String,
    val labelMax: String,
    val labelHalf: String
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dimension) return false

        if (value != other.value) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (labelMin != other.labelMin) return false
        if (labelMax != other.labelMax) return false
        if (labelHalf != other.labelHalf) return false

        return true
    }

    /**
     * Starts from value rather than name, matching the field order equals checks; any field added
     * to equals must also enter here.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + labelMin.hashCode()
        result = 31 * result + labelMax.hashCode()
        result = 31 * result + labelHalf.hashCode()
        return result
    }

    override fun toString(): String {
        return "Dimension(value=$value, name=$name, label=$label, labelMin=$labelMin, labelMax=$labelMax," +
                " labelHalf=$labelHalf)"
    }

    companion object CREATOR : Parcelable.Creator<Dimension> {
        override fun createFromParcel(input: Parcel): Dimension {
            // Named arguments let the reads follow parcel order while the constructor keeps its
            // own order; every label is asserted non-null.
            return Dimension(
                value = input.readInt(),
                name = input.readString()!!,
                label = input.readString()!!,
                labelMin = input.readString()!!,
                labelMax = input.readString()!!,
                labelHalf = input.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Dimension>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(value)
            writeString(name)
            writeString(label)
            writeString(labelMin)
            writeString(labelMax)
            writeString(labelHalf)
        }
    }
}
