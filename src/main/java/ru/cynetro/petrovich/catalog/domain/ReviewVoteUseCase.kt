/*
 * Toggles a user's like or dislike on a review and keeps the server, the persisted preferences and
 * an in-memory vote store in step. execute gets one identifier from GetReviewVoteIdUseCase, then
 * picks add and remove calls based on the current in-memory state. Each of those calls sends the
 * vote through reviewVotes before it touches local state. The persisted sets are keyed by that
 * identifier plus a fixed suffix, while ReviewsVotesStorage holds the liked and disliked IDs, vote
 * timestamps and a flow of changed reviews.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.ReviewsRepository
import java.time.OffsetDateTime
import logging.ErrorLogger
import app.preferences.LikeDislikeStorage
import retrofit2.HttpException
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.data.model.ReviewVoteOpinion
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.widgets.data.model.Review
import catalog.usecase.GetReviewVoteIdUseCase
import validation3.NoParams

class ReviewVoteUseCase(
    val getReviewVoteIdUseCase: GetReviewVoteIdUseCase,
    val catalogPreferencesStorage: LikeDislikeStorage,
    val reviewsVotesStorage: ReviewsVotesStorage,
    val reviewsRepository: ReviewsRepository
) : UseCaseUnary<ReviewVoteUseCase.Params, NoParams>() {

    enum class ReviewVotesResult {
        SUCCESS, ERROR_ALREADY_VOTED
    }

    data class Params(val review: Review, val opinion: ReviewVoteOpinion)

    /**
     * The in-memory state decides the action. A LIKE on an already liked review only removes the
     * like. Otherwise any existing dislike is removed first and the like is then added, so tapping
     * LIKE on a disliked review sends two requests. DISLIKE mirrors this logic.
     */
    override suspend fun execute(params: Params): NoParams {

        /**
         * The same identifier is sent with the request and prefixes the preference keys, so votes
         * are tracked per device or user.
         */
        val id = getReviewVoteIdUseCase.execute(NoParams)

        val opinion = params.opinion
        val review = params.review
        val reviewId = review.id

        when (opinion) {
            ReviewVoteOpinion.LIKE -> {
                if (reviewsVotesStorage.isLiked(reviewId)) {
                    removeLike(review, id)
                } else {
                    if (reviewsVotesStorage.isDisliked(reviewId)) {
                        removeDislike(review, id)
                    }
                    addLike(review, id)
                }
            }
            ReviewVoteOpinion.DISLIKE -> {
                if (!reviewsVotesStorage.isDisliked(reviewId)) {
                    if (reviewsVotesStorage.isLiked(reviewId)) {
                        removeLike(review, id)
                    }
                    addDislike(review, id)
                } else {
                    removeDislike(review, id)
                }
            }
        }

        return NoParams
    }

    /**
     * The request goes out first, so an HttpException from reviewVotes propagates before any local
     * write. The persisted set gains reviewId under the identifier plus likesPostfix; for "u1" the
     * key is "u1likesPostfix". Adding an ID that is already present leaves the set unchanged.
     */
    suspend fun addLike(review: Review, deviceIdOrUserId: String) {
        val reviewId = review.id
        val result = reviewVotes(reviewId, ReviewVoteOpinion.LIKE, deviceIdOrUserId, false)
        val likes = catalogPreferencesStorage.getLikes(deviceIdOrUserId) + reviewId
        catalogPreferencesStorage.preferences.edit().putStringSet(deviceIdOrUserId + likesPostfix, likes).apply()
        reviewsVotesStorage.likedReviewIds.add(reviewId)
        if (result == ReviewVotesResult.SUCCESS) {
            // A timestamp is recorded only when the request succeeded.
            reviewsVotesStorage.likeResults[reviewId] = OffsetDateTime.now()
        }
        // Emit the changed review once, then reset the flow
        reviewsVotesStorage.reviewChanges.tryEmit(review)
        reviewsVotesStorage.reviewChanges.tryEmit(null)
    }

    /**
     * Sends the removal request, drops the ID from the persisted likes set, then hands in-memory
     * cleanup to ReviewsVotesStorage.removeLike along with the success flag.
     */
    suspend fun removeLike(review: Review, deviceIdOrUserId: String) {
        val reviewId = review.id
        val result = reviewVotes(reviewId, ReviewVoteOpinion.LIKE, deviceIdOrUserId, true)
        val likes = catalogPreferencesStorage.getLikes(deviceIdOrUserId) - reviewId
        catalogPreferencesStorage.preferences.edit().putStringSet(deviceIdOrUserId + likesPostfix, likes).apply()
        reviewsVotesStorage.removeLike(review, result == ReviewVotesResult.SUCCESS)
    }

    /**
     * Works like addLike but for dislikes, storing under the identifier plus dislikesPostfix.
     */
    suspend fun addDislike(review: Review, deviceIdOrUserId: String) {
        val reviewId = review.id
        val result = reviewVotes(reviewId, ReviewVoteOpinion.DISLIKE, deviceIdOrUserId, false)
        val dislikes = catalogPreferencesStorage.getDislikes(deviceIdOrUserId) + reviewId
        catalogPreferencesStorage.preferences.edit().putStringSet(deviceIdOrUserId + dislikesPostfix, dislikes).apply()

        reviewsVotesStorage.dislikedReviewIds.add(reviewId)
        if (result == ReviewVotesResult.SUCCESS) {
            reviewsVotesStorage.dislikeResults[reviewId] = OffsetDateTime.now()
        }
        // Emit the changed review once, then reset the flow
        reviewsVotesStorage.reviewChanges.tryEmit(review)
        reviewsVotesStorage.reviewChanges.tryEmit(null)
    }

    /**
     * Works like removeLike but for dislikes, with ReviewsVotesStorage.removeDislike doing the
     * in-memory cleanup.
     */
    suspend fun removeDislike(review: Review, deviceIdOrUserId: String) {
        val reviewId = review.id
        val result = reviewVotes(reviewId, ReviewVoteOpinion.DISLIKE, deviceIdOrUserId, true)
        val dislikes = catalogPreferencesStorage.getDislikes(deviceIdOrUserId) - reviewId
        catalogPreferencesStorage.preferences.edit().putStringSet(deviceIdOrUserId + dislikesPostfix, dislikes).apply()
        reviewsVotesStorage.removeDislike(review, result == ReviewVotesResult.SUCCESS)
    }

    /**
     * Returns SUCCESS once the repository call returns without throwing. An HttpException is
     * logged and rethrown, so the calling add or remove method stops before updating preferences
     * or memory. Other exceptions pass through without being logged.
     */
    suspend fun reviewVotes(reviewId: String, opinion: ReviewVoteOpinion, deviceIdOrUserId: String, isRemoval: Boolean): ReviewVotesResult {
        return try {
            reviewsRepository.reviewVotes(reviewId, opinion.value, deviceIdOrUserId, isRemoval)

            ReviewVotesResult.SUCCESS
        } catch (e: HttpException) {
            ErrorLogger.log(e)
            throw e
        }
    }

    companion object {
        /**
         * Appended to the identifier to form the preference key, which gives each identifier its
         * own likes set and dislikes set.
         */
        private const val likesPostfix = "likesPostfix"
        private const val dislikesPostfix = "dislikesPostfix"
    }
}
