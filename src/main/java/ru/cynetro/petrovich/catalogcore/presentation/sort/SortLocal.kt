/*
 * Parcelable value for one sort option, holding the API key, the display title and whether the
 * option is currently selected. equals and hashCode use all three fields, so two options with the
 * same key but different isSelected values are not equal. writeToParcel and ParcelCreator must
 * keep the same field order: apiKey, then title, then the flag.
 */
package ru.cynetro.petrovich.catalogcore.presentation.sort

import android.os.Parcel
import android.os.Parcelable

class SortLocal(
    val apiKey: String,
    val title: String,
    val isSelected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortLocal) return false

        if (apiKey != other.apiKey) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apiKey.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SortLocal(" +
                "apiKey=$apiKey" +
                ", title=$title" +
                ", isSelected=$isSelected" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.apiKey)
        out.writeString(this.title)
        // The Boolean is stored as 1 or 0, and on reading any nonzero value counts as true.
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<SortLocal> {
        override fun createFromParcel(parcel: Parcel): SortLocal {
            return SortLocal(
                apiKey = parcel.readString()!!,
                title = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SortLocal?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortLocal> = ParcelCreator()
    }
}
