/*
 * Holds a review's like button state, parcelled in a fixed order: three booleans as 1 or 0, then a
 * presence flag for likes and, only when present, its value. The constructor reads back in that
 * order.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import android.os.Parcel
import android.os.Parcelable

data class LikeState(
    val inProgress: Boolean,
    val isLike: Boolean,
    val isStartLikesWithLikeUser: Boolean,
    val likes: Int?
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
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(if (isStartLikesWithLikeUser) 1 else 0)
        // A null count writes the single flag 0, so the reader sees ints 0,1,1,0 for a liked, idle
        // state with no count.
        likes.apply {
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

    companion object CREATOR : Parcelable.Creator<LikeState> {
        override fun createFromParcel(parcel: Parcel): LikeState {
            return LikeState(parcel)
        }

        override fun newArray(size: Int): Array<LikeState?> {
            return arrayOfNulls(size)
        }
    }
}
