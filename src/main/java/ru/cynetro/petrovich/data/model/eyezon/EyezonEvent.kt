/*
 * Holds four nullable strings for an event and makes them Parcelable: writeToParcel writes the
 * fields in declared order, and CREATOR rebuilds an instance through the private Parcel
 * constructor, which reads them back in that same order.
 */
package ru.cynetro.petrovich.data.model.eyezon

import android.os.Parcel
import android.os.Parcelable

data class EyezonEvent(val target: String?,
                       val title: String?,
                       val productUrl: String?,
                       val dialogId: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EyezonEvent> {
        override fun createFromParcel(parcel: Parcel): EyezonEvent {
            return EyezonEvent(parcel)
        }

        override fun newArray(size: Int): Array<EyezonEvent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Values are positional with no tags, so these reads must stay in step with writeToParcel or
     * fields shift.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        parcel.writeString(title)
        parcel.writeString(productUrl)
        parcel.writeString(dialogId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
