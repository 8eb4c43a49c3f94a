/*
 * Describes one way of reaching a subdivision: a starting point with its icon, a set of route
 * variants, a transport type and an integer colour. It moves through an Android Parcel in one
 * fixed field order, with the variants nested inline and the type sent as its enum name.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable
import app.labels.TitledCounter

data class SubdivisionTransportInfo(
    val from: String,
    val fromIcon: String,
    val variants: SubdivisionTransportVariants,
    val type: SubdivisionTransportType,
    val metroLineColor: Int
) : Parcelable, TitledCounter {

    override val size: Int
        get() = metroLineColor

    override val title: String
        get() = from

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(fromIcon)
        // Nested with no length or marker, so the reader must call the variants creator at exactly
        // this point.
        variants.writeToParcel(dest, flags)
        dest.writeString(type.name)
        dest.writeInt(metroLineColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubdivisionTransportInfo> = SubdivisionTransportInfoCreator()
    }

    class SubdivisionTransportInfoCreator : Parcelable.Creator<SubdivisionTransportInfo> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null string fails the !! check
         * and an unknown type name makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel): SubdivisionTransportInfo =
            SubdivisionTransportInfo(
                source.readString()!!,
                source.readString()!!,
                SubdivisionTransportVariants.CREATOR.createFromParcel(source),
                SubdivisionTransportType.valueOf(source.readString()!!),
                source.readInt()
            )

        override fun newArray(size: Int): Array<SubdivisionTransportInfo?> = arrayOfNulls(size)
    }
}
