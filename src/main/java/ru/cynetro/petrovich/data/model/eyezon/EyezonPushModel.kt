/*
 * Holds nine nullable strings and makes them Parcelable. Each one defaults to null, so callers can
 * pass any subset by name. writeToParcel and the private Parcel constructor walk the fields in the
 * same declared order, and CREATOR builds instances through that constructor.
 */
package ru.cynetro.petrovich.data.model.eyezon

import android.os.Parcel
import android.os.Parcelable

data class EyezonPushModel(val type: String? = null,
                           val dialogId: String? = null,
                           val userId: String? = null,
                           val buttonId: String? = null,
                           val websiteUrl: String? = null,
                           val productUrl: String? = null,
                           val receiverId: String? = null,
                           val localization: String? = null,
                           val dialogTitle: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<EyezonPushModel> {
        override fun createFromParcel(parcel: Parcel): EyezonPushModel {
            return EyezonPushModel(parcel)
        }

        override fun newArray(size: Int): Array<EyezonPushModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional, so the nine reads fill type through dialogTitle in declaration
     * order. Adding or reordering a field means changing this list and writeToParcel together, or
     * values land in the wrong properties.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(dialogId)
        parcel.writeString(userId)
        parcel.writeString(buttonId)
        parcel.writeString(websiteUrl)
        parcel.writeString(productUrl)
        parcel.writeString(receiverId)
        parcel.writeString(localization)
        parcel.writeString(dialogTitle)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
