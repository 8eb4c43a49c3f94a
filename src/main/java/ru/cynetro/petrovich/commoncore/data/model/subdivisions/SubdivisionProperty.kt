/*
 * Holds a property key and its display title, and parcels them as two strings. writeToParcel and
 * SubdivisionPropertyCreator must keep property before title.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable

data class SubdivisionProperty(
    val property: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeString(property)
        dst.writeString(title)
    }

    override fun toString(): String = "SubdivisionProperty(property=$property, title=$title)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubdivisionProperty> = SubdivisionPropertyCreator()
    }

    class SubdivisionPropertyCreator : Parcelable.Creator<SubdivisionProperty> {

        override fun createFromParcel(src: Parcel): SubdivisionProperty =
            SubdivisionProperty(
                src.readString()!!,
                src.readString()!!
            )

        override fun newArray(size: Int): Array<SubdivisionProperty?> {
            return arrayOfNulls(size)
        }
    }
}
