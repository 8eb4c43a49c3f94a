/*
 * Represents one selectable call slot, an int id with its display text, parceled as the int
 * followed by the string.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class CallTimeValue(
    val id: Int,
    val value: String,
) : DiffItem<CallTimeValue>, Parcelable {

    override fun isSameAs(other: CallTimeValue): Boolean = this == other

    override fun computeChangePayload(other: CallTimeValue): Any? = null

    override fun hasSameContentAs(other: CallTimeValue): Boolean = id == other.id

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<CallTimeValue> {
        override fun createFromParcel(parcel: Parcel): CallTimeValue {
            return CallTimeValue(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CallTimeValue?> {
            return arrayOfNulls(size)
        }
    }

}
