package ru.cynetro.petrovich.catalog.data.memory

import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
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

    // Each value is kept for every collector until it has taken it, so a collector that runs later
    // still gets the review and not only the null after it.
    val reviewChanges = MutableSharedFlow<Review?>(extraBufferCapacity = Int.MAX_VALUE)
    val reviewChangesFlow: SharedFlow<Review?> = reviewChanges.asSharedFlow()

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
        // The review and then a reset to null, so the last value a collector holds is no review.
        reviewChanges.tryEmit(review)
        reviewChanges.tryEmit(null)
    }

    fun removeDislike(review: Review, recordTime: Boolean) {
        val id = review.id
        dislikedReviewIds.removeIf { it == id }
        if (recordTime) dislikeTimes[id] = OffsetDateTime.now()
        reviewChanges.tryEmit(review)
        reviewChanges.tryEmit(null)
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
