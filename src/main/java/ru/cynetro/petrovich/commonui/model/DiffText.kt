/*
 * Holds a nullable text with optional colour and size resource ids and passes them through a
 * Parcel, writing each optional id as a presence flag followed by its value.
 */
package ru.cynetro.petrovich.commonui.model

import android.os.Parcel
import android.os.Parcelable

open class DiffText(
    open val text: String? = null,
    open val colorRes: Int? = null,
    open val sizeRes: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The values are copied to locals because open properties cannot be smart-cast after the
        // null check; colorRes null and sizeRes 12 write 0, 1, 12.
        val color = colorRes
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
        val size = sizeRes
        if(size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiffText> {
        override fun createFromParcel(parcel: Parcel): DiffText {
            // Arguments are evaluated left to right, so the reads follow the order of the writes.
            return DiffText(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DiffText?> {
            return arrayOfNulls(size)
        }
    }

}
