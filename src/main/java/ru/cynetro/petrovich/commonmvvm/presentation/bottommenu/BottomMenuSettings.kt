/*
 * Wraps a list of bottom menu items as a Parcelable, written as a count followed by each item.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.bottommenu

import android.os.Parcel
import android.os.Parcelable

class BottomMenuSettings(val items: List<BottomMenuItem> = emptyList()) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        // Each item writes itself inline rather than through writeParcelable, so reading must call
        // BottomMenuItem.CREATOR directly.
        for (it in items) it.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<BottomMenuSettings> {
        override fun createFromParcel(parcel: Parcel): BottomMenuSettings =
            MutableList(parcel.readInt()) {
                BottomMenuItem.CREATOR.createFromParcel(parcel)
            }.let {
                BottomMenuSettings(it)
            }


        override fun newArray(size: Int): Array<BottomMenuSettings?> = arrayOfNulls(size)
    }
}
