/*
 * Pairs a subdivision category with a display title and description, and moves the three through
 * an Android Parcel, with the category written as its enum name and the text as plain strings.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable

data class SubdivisionTypeInfo(
    val type: SubdivisionType,
    val title: String,
    val description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubdivisionTypeInfo> = SubdivisionTypeInfoCreator()
    }

    class SubdivisionTypeInfoCreator : Parcelable.Creator<SubdivisionTypeInfo> {
        /**
         * Reads the name first, as it was written; valueOf throws for a name not in
         * SubdivisionType, and any null string fails the !! check.
         */
        override fun createFromParcel(source: Parcel): SubdivisionTypeInfo =
            SubdivisionTypeInfo(
                SubdivisionType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<SubdivisionTypeInfo?> = arrayOfNulls(size)
    }
}
