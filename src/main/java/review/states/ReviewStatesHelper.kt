/*
 * Builds and refreshes review like and dislike states from the vote storage and the review's own
 * counts. ReviewStatesCache calls reviewStateFor on a first lookup and updatedReviewState
 * afterwards. As a result the start flags are set once, and only the current vote flags and the
 * counts change.
 */
package review.states

import java.time.OffsetDateTime
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.DislikeState
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.LikeState
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewStatesHelper(private val reviewsVotesStorage: ReviewsVotesStorage) {

    /**
     * inProgress starts false and each start flag equals the stored vote. For example, a review
     * the user already liked gets isLike and isStartLikesWithLikeUser both true.
     */
    fun reviewStateFor(review: Review): ReviewState {
        val id = review.id
        val liked: Boolean = reviewsVotesStorage.isLiked(id)
        val disliked: Boolean = reviewsVotesStorage.isDisliked(id)
        return ReviewState(
            reviewId = id,
            likeState = LikeState(
                inProgress = false,
                isLike = liked,
                isStartLikesWithLikeUser = liked,
                likes = likeCount(review)
            ),
            dislikeState = DislikeState(
                inProgress = false,
                isDislike = disliked,
                isStartDislikesWithDislikeUser = disliked,
                dislikes = dislikeCount(review)
            )
        )
    }

    /**
     * Storage is read by state.reviewId while counts come from review. inProgress is not passed,
     * so copy keeps its current value.
     */
    fun updatedReviewState(review: Review, state: ReviewState): ReviewState {
        val currentLikeStateLikeUser = reviewsVotesStorage.isLiked(state.reviewId)
        val currentDislikeStateDislikeUser = reviewsVotesStorage.isDisliked(state.reviewId)
        return state.copy(
            likeState = state.likeState.copy(
                isLike = currentLikeStateLikeUser,
                isStartLikesWithLikeUser = state.likeState.isStartLikesWithLikeUser,
                likes = likeCount(review)
            ),
            dislikeState = state.dislikeState.copy(
                isDislike = currentDislikeStateDislikeUser,
                isStartDislikesWithDislikeUser = state.dislikeState.isStartDislikesWithDislikeUser,
                dislikes = dislikeCount(review)
            )
        )
    }

    // Vote times and state are read, but the count is the review's own.
    private fun likeCount(review: Review): Int {
        val id = review.id
        val likeTime: OffsetDateTime? = reviewsVotesStorage.getLikeTime(id)
        val likeRemovalTime: OffsetDateTime? = reviewsVotesStorage.getLikeRemovalTime(id)
        reviewsVotesStorage.isLiked(id)
        // A like recorded only in storage shows in isLike but not in likes, because the count is
        // never adjusted by the user's vote.
        return review.likes
    }

    // Vote times and state are read, but the count is the review's own.
    private fun dislikeCount(review: Review): Int {
        val id = review.id
        val dislikeTime: OffsetDateTime? = reviewsVotesStorage.getDislikeTime(id)
        val dislikeRemovalTime: OffsetDateTime? = reviewsVotesStorage.getDislikeRemovalTime(id)
        reviewsVotesStorage.isDisliked(id)
        // Likewise, a stored dislike changes isDislike but not this count.
        return review.dislikes
    }
}
