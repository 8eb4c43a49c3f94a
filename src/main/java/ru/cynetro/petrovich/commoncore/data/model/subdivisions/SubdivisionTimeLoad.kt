/*
 * Pairs a time label with a SubdivisionLoad level and parcels both as strings, writing the title
 * first and then the enum by name. Subdivision reads a list of these through CREATOR.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable

data class SubdivisionTimeLoad(
    val title: String,
    val value: SubdivisionLoad
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeString(title)
        dst.writeString(value.name)
    }

    override fun toString(): String = "SubdivisionTimeLoad(title=$title, value=$value)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubdivisionTimeLoad> = SubdivisionTimeLoadCreator()
    }

    class SubdivisionTimeLoadCreator : Parcelable.Creator<SubdivisionTimeLoad> {

        override fun createFromParcel(src: Parcel): SubdivisionTimeLoad =
            SubdivisionTimeLoad(
                src.readString()!!,
                SubdivisionLoad.valueOf(src.readString()!!)
            )

        override fun newArray(size: Int): Array<SubdivisionTimeLoad?> = arrayOfNulls(size)
    }
}
