package ru.cynetro.petrovich.catalog.data.memory

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewsVotesStorage {
    val likeResults = mutableMapOf<String, OffsetDateTime>()
    val likeTimes = mutableMapOf<String, OffsetDateTime>()
    val dislikeResults = mutableMapOf<String, OffsetDateTime>()
    val dislikeTimes = mutableMapOf<String, OffsetDateTime>()

    // Filled by callers outside this class
    val likedReviewIds = mutableSetOf<String>()
    val dislikedReviewIds = mutableSetOf<String>()

    var pendingReviewId: String? = null

    val reviewChanges = MutableStateFlow<Review?>(null)
    val reviewChangesFlow: StateFlow<Review?> = reviewChanges.asStateFlow()

    fun isLiked(reviewId: String): Boolean = likedReviewIds.any { it == reviewId }

    fun isDisliked(reviewId: String): Boolean = dislikedReviewIds.any { it == reviewId }

    /** When the server took the like or dislike, and when it took its removal. */
    fun getLikeTime(reviewId: String): OffsetDateTime? = likeResults[reviewId]

    fun getLikeRemovalTime(reviewId: String): OffsetDateTime? = likeTimes[reviewId]

    fun getDislikeTime(reviewId: String): OffsetDateTime? = dislikeResults[reviewId]

    fun getDislikeRemovalTime(reviewId: String): OffsetDateTime? = dislikeTimes[reviewId]

    fun removeLike(review: Review, recordTime: Boolean) {
        val id = review.id
        likedReviewIds.removeIf { it == id }
        // The time is stamped only on request; the vote maps stay untouched either way.
        if (recordTime) likeTimes[id] = OffsetDateTime.now()
        // Emitting the review and then resetting to null lets the same review be emitted again
        // later, since StateFlow skips a value equal to the current one. A slow collector may see
        // only the null.
        reviewChanges.value = review
        reviewChanges.value = null
    }

    fun removeDislike(review: Review, recordTime: Boolean) {
        val id = review.id
        dislikedReviewIds.removeIf { it == id }
        if (recordTime) dislikeTimes[id] = OffsetDateTime.now()
        reviewChanges.value = review
        reviewChanges.value = null
    }

    /**
     * Only the vote maps are cleared; the liked and disliked id sets and pendingReviewId keep
     * their contents.
     */
    fun clearVotes() {
        likeResults.clear()
        likeTimes.clear()
        dislikeResults.clear()
        dislikeTimes.clear()
    }
}
