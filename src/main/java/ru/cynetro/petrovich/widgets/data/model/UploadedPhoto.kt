/*
 * Writes a photo's owner id, large URL and thumbnail URL to a Parcel as three strings and reads
 * them back in that order through CREATOR; Review stores its photo list this way, each entry
 * inline after a size count.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class UploadedPhoto(
    val ownerId: String,
    val urlLarge: String,
    val urlThumb: String,
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Creator<UploadedPhoto> = object : Creator<UploadedPhoto> {
        override fun createFromParcel(p0: Parcel): UploadedPhoto =
            UploadedPhoto(p0.readString()!!, p0.readString()!!, p0.readString()!!)

        override fun newArray(p0: Int): Array<UploadedPhoto?> = arrayOfNulls(p0)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(ownerId)
    dest.writeString(urlLarge)
    dest.writeString(urlThumb)
  }
}
