/*
 * Holds a project's key and optional name, which are written to and read from a Parcel as two
 * strings in the same order.
 */
package ru.cynetro.petrovich.orderscore.data.model

import android.os.Parcel
import android.os.Parcelable

data class OrderProject(
    val projectClue: String,
    val name: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderProject> {
        override fun createFromParcel(parcel: Parcel): OrderProject {
            // The first string is required and asserted non-null; name may be read back as null.
            return OrderProject(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderProject?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(projectClue)
        out.writeString(name)
    }
}
