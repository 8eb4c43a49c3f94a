package api2

import app.model.Choice
import app.model.CreateReviewResponse
import app.model.ReviewVotesResponse

/** The reviews server: a new review, and a vote for or against one. */
interface ReviewsRepository {
    /**
     * Pros and cons are the only nullable inputs.
     */
    suspend fun createReview(
        authorName: String,
        cityCode: String,
        authorDetails: ArrayList<Choice>,
        productId: String,
        rating: Int,
        merits: String?,
        demerits: String?,
        note: String,
        agreedToRequest: Boolean,
        photos: List<String>,
    ): CreateReviewResponse
    
    suspend fun reviewVotes(
        reviewId: String,
        vote: String,
        voterName: String,
        isVotingLocked: Boolean,
    ): ReviewVotesResponse
}
