/*
 * Carries a title, a Double total and two Long values through a Parcel. There is no private
 * constructor: CREATOR reads the four fields inline, in the same order writeToParcel writes them.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class BelleNixToPickupPoint(
  val title: String,
  val total: Double,
  val requestDate: Long,
  val supplyDate: Long
): Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeDouble(total)
    parcel.writeLong(requestDate)
    parcel.writeLong(supplyDate)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BelleNixToPickupPoint> {
    override fun createFromParcel(parcel: Parcel): BelleNixToPickupPoint {
      // A null string in the title slot makes readString()!! throw NullPointerException.
      return BelleNixToPickupPoint(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong()
        )
    }

    override fun newArray(size: Int): Array<BelleNixToPickupPoint?> {
      return arrayOfNulls(size)
    }
  }

}
