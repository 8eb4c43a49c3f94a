/*
 * Rebuilds the in-memory liked and disliked review id sets from preferences stored under the
 * current review vote id, and records that id for the next run.
 */
package ru.cynetro.petrovich.catalog.domain

import app.preferences.LikeDislikeStorage
import catalog.usecase.GetReviewVoteIdUseCase
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class RefreshLikesAndDislikesReviewsIdsUseCase(
    private val getReviewVoteIdUseCase: GetReviewVoteIdUseCase,
    private val catalogPreferencesStorage: LikeDislikeStorage,
    private val reviewsVotesStorage: ReviewsVotesStorage,
) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        val reviewVoteId = getReviewVoteIdUseCase.execute(NoParams)
        val likeIds = catalogPreferencesStorage.getLikes(reviewVoteId)
        val dislikeIds = catalogPreferencesStorage.getDislikes(reviewVoteId)
        // Each set is cleared before it is refilled, so ids from an earlier load do not remain.
        reviewsVotesStorage.likedReviewIds.clear()
        reviewsVotesStorage.likedReviewIds += likeIds
        reviewsVotesStorage.dislikedReviewIds.clear()
        reviewsVotesStorage.dislikedReviewIds += dislikeIds
        // When the stored id differs from the one just read, clearVotes runs. pendingReviewId is
        // assigned afterwards so the next call compares against this id.
        if (reviewsVotesStorage.pendingReviewId != reviewVoteId) {
            reviewsVotesStorage.clearVotes()
        }
        reviewsVotesStorage.pendingReviewId = reviewVoteId
    }
}
