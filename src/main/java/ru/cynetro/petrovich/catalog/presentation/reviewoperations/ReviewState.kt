package ru.cynetro.petrovich.catalog.presentation.reviewoperations

/**
 * The like and dislike parts each hold an inProgress flag, which setInProgress keeps equal.
 */
data class ReviewState(
    val reviewId: String,
    val likeState: LikeState,
    val dislikeState: DislikeState
)
