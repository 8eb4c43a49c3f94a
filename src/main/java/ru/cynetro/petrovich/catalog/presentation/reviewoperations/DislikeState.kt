/*
 * Holds a review's dislike button state and writes it to and from a Parcel as four or five ints.
 * The three booleans go as 1 or 0, then a presence flag for dislikes, then its value only when
 * present. The reading constructor must take the ints in the same order that writeToParcel puts
 * them.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import android.os.Parcel
import android.os.Parcelable

data class DislikeState(
    val inProgress: Boolean,
    val isDislike: Boolean,
    val isStartDislikesWithDislikeUser: Boolean,
    val dislikes: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
            .takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeInt(if (isDislike) 1 else 0)
        parcel.writeInt(if (isStartDislikesWithDislikeUser) 1 else 0)
        dislikes.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DislikeState> {
        override fun createFromParcel(parcel: Parcel): DislikeState {
            return DislikeState(parcel)
        }

        override fun newArray(size: Int): Array<DislikeState?> {
            return arrayOfNulls(size)
        }
    }
}
