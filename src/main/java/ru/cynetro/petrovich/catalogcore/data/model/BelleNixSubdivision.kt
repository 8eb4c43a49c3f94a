/*
 * Holds one subdivision entry and copies it through an Android Parcel. The private constructor
 * reads fields in the same order writeToParcel writes them: code, isFew, remainsAmount, title,
 * isShowOnMap. Reordering either side alone shifts every later read.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class BelleNixSubdivision(
    val code: String,
    val isFew: Boolean,
    val remainsAmount: Double,
    val title: String,
    val isShowOnMap: Boolean
) : Parcelable {

  /**
   * Booleans come back as true for any nonzero int. Both strings use !!, so a null string in
   * either slot throws NullPointerException while reading.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readDouble(),
      parcel.readString()!!,
      parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(code)
      writeInt(if(isFew) 1 else 0)
      writeDouble(remainsAmount)
      writeString(title)
      writeInt(if(isShowOnMap) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BelleNixSubdivision> {
    override fun createFromParcel(parcel: Parcel): BelleNixSubdivision {
      return BelleNixSubdivision(parcel)
    }

    override fun newArray(size: Int): Array<BelleNixSubdivision?> {
      return arrayOfNulls(size)
    }
  }
}
