/*
 * Parcelable snapshot of one review's like and dislike button states, keyed by review id.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewState(val reviewId: String, val likeState: LikeState, val dislikeState: DislikeState) :
        Parcelable
