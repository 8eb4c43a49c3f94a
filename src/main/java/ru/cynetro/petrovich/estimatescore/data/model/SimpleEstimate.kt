/*
 * Holds a short estimate summary and makes it Parcelable by hand. writeToParcel writes id, title,
 * countProducts and created, and createFromParcel reads them back in that same order.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimpleEstimate(
    val id: Long,
    val title: String,
    val countProducts: Long,
    val created: Long
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<SimpleEstimate> {
        override fun createFromParcel(parcel: Parcel): SimpleEstimate {
            return SimpleEstimate(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SimpleEstimate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeLong(countProducts)
        out.writeLong(created)
    }
}
