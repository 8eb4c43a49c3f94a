/*
 * Holds a menu entry with a title and an optional Intent, which can be written to a Parcel and
 * compared by a list differ.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.bottommenu

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class BottomMenuItem(val title: String, val intent: Intent?) : Parcelable, DiffItem<BottomMenuItem> {

    override fun describeContents(): Int = 0

    /**
     * Identity uses full data-class equality of both title and intent, while content comparison
     * below checks only the title.
     */
    override fun isSameAs(other: BottomMenuItem): Boolean = this == other

    override fun computeChangePayload(other: BottomMenuItem): Nothing? = null

    override fun hasSameContentAs(other: BottomMenuItem): Boolean = this.title == other.title

    /**
     * The write order, title and then intent, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(intent, flags)
    }

    companion object CREATOR : Parcelable.Creator<BottomMenuItem> {
        /**
         * Reads the title first and then the intent. A null title read from the parcel throws at
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): BottomMenuItem {
            return BottomMenuItem(
                parcel.readString()!!,
                parcel.readParcelable(BottomMenuItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BottomMenuItem?> = arrayOfNulls(size)
    }

}
