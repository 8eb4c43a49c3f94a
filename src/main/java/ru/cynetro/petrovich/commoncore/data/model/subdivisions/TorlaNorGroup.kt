/*
 * Holds a group code and its title, and parcels them as two strings. writeToParcel and
 * TorlaNorGroupCreator must keep code before title, and a null read for either one throws.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

import android.os.Parcel
import android.os.Parcelable

data class TorlaNorGroup(
    val code: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeString(code)
        dst.writeString(title)
    }

    override fun toString(): String = "TorlaNorGroup(code=$code, title=$title)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorlaNorGroup> = TorlaNorGroupCreator()
    }

    class TorlaNorGroupCreator : Parcelable.Creator<TorlaNorGroup> {

        override fun createFromParcel(src: Parcel): TorlaNorGroup =
            TorlaNorGroup(
                src.readString()!!,
                src.readString()!!
            )

        override fun newArray(size: Int): Array<TorlaNorGroup?> {
            return arrayOfNulls(size)
        }
    }
}
