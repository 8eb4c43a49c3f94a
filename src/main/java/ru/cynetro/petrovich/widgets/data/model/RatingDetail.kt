/*
 * Moves a rating detail between Parcels as name, label, then the float value; CREATOR reads in the
 * same order, and readString()!! throws if a null string occupies either text slot.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class RatingDetail(
    val name: String,
    val label: String,
    val value: Float,
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Creator<RatingDetail> = object : Creator<RatingDetail> {
        override fun createFromParcel(p0: Parcel): RatingDetail =
            RatingDetail(p0.readString()!!, p0.readString()!!, p0.readFloat())

        override fun newArray(p0: Int): Array<RatingDetail?> = arrayOfNulls(p0)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(label)
    dest.writeFloat(value)
  }
}
