package ru.cynetro.petrovich.catalog.presentation.reviewoperations

/**
 * likes may be null, so an absent count must be handled.
 */
data class LikeState(
    val inProgress: Boolean,
    val isLike: Boolean,
    val isStartLikesWithLikeUser: Boolean,
    val likes: Int?,
)
