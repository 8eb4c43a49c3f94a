/*
 * Carries a file record's four strings across an Android Parcel: writeToParcel writes id, name,
 * url and type in that order and CREATOR reads them back in the same order, so the two must change
 * together.
 */
package ru.cynetro.petrovich.widgets.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class File(
    val id: String,
    val name: String,
    val url: String,
    val type: String,
) : Parcelable {
    val fileUrl: String get() = url

  companion object {
    @JvmField val CREATOR: Creator<File> = object : Creator<File> {
        override fun createFromParcel(p0: Parcel): File =
            File(p0.readString()!!, p0.readString()!!, p0.readString()!!,
                p0.readString()!!)

        override fun newArray(p0: Int): Array<File?> = arrayOfNulls(p0)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(url)
    dest.writeString(type)
  }
}
