package ru.cynetro.petrovich.catalog.presentation.reviewoperations

/**
 * dislikes may be null, so an absent count must be handled.
 */
data class DislikeState(
    val inProgress: Boolean,
    val isDislike: Boolean,
    val isStartDislikesWithDislikeUser: Boolean,
    val dislikes: Int?,
)
