/*
 * Extends DiffText with a style, an underline flag and a click callback, and writes all of them to
 * a Parcel. Its own private copies of text, colour and size back the overridden properties. Its
 * writeToParcel and CREATOR use their own field order, and the two must match each other.
 */
package ru.cynetro.petrovich.commonui.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ClickableDiffText(
    private val text2: String? = null,
    private val colorRes2: Int? = null,
    private val sizeRes2: Int? = null,
    val styleRes: Int? = null,
    val underlined: Boolean = false,
    val onCLick: () -> Unit = {},
) : DiffText(text2, colorRes2, sizeRes2) {

    override val text: String?
        get() = text2
    override val colorRes: Int?
        get() = colorRes2
    override val sizeRes: Int?
        get() = sizeRes2

    // Each nullable int is written as a 0 flag, or as 1 followed by the value; underlined becomes
    // 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text2)
        if (colorRes2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colorRes2)
        }
        if(sizeRes2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sizeRes2)
        }

        if(styleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(styleRes)
        }
        parcel.writeInt(if(underlined) 1 else 0)
        // The cast throws ClassCastException when the callback is not Serializable.
        parcel.writeSerializable(onCLick as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<ClickableDiffText> {
        override fun createFromParcel(parcel: Parcel): ClickableDiffText {
            return ClickableDiffText(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as () -> Unit,
            )
        }

        override fun newArray(size: Int): Array<ClickableDiffText?> {
            return arrayOfNulls(size)
        }
    }

}
