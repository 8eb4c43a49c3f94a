/*
 * Sends review votes and new reviews to the submissions API. Each call wraps its arguments in a
 * request envelope, awaits the suspend API call and turns the reply into an app-level response
 * model. The vote path builds that model inline, while review creation hands the raw reply to the
 * injected response mapper. Author details are resolved with the string resources held by the
 * author-details mapper before sending.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.SubmissionsApiService
import api2.ReviewsRepository
import catalog.mapper.CreateReviewResponseMapper
import catalog.mapper.AuthorDetailsParamMapper
import catalog.mapper.ReviewVotesResponseMapper
import app.model.Choice
import app.model.CreateReviewResponse
import app.model.ReviewVotesResponse
import review.api.AuthorDetail
import review.api.Review2
import review.api.ReviewEnvelope
import review.api.VoteData
import review.api.VoteEnvelope

class ReviewsRepositoryImpl(
    private val apiService: SubmissionsApiService,
    private val authorDetailsParamMapper: AuthorDetailsParamMapper,
    private val reviewVotesResponseMapper: ReviewVotesResponseMapper,
    private val createReviewResponseMapper: CreateReviewResponseMapper
) : ReviewsRepository {
    override suspend fun reviewVotes(
        reviewId: String,
        vote: String,
        voterName: String,
        isVotingLocked: Boolean
    ): ReviewVotesResponse {
        // The three vote fields are wrapped twice, first in VoteData and then in VoteEnvelope, and
        // the review id is sent separately.
        val apiVotesResponse = apiService.voteForReview(
            reviewId = reviewId,
            params = VoteEnvelope(
                VoteData(
                    vote,
                    voterName,
                    isVotingLocked
                )
            )
        )

        // The reply is handled as nullable, so a missing reply and a missing stub both fall back
        // to an empty value instead of throwing.
        return ReviewVotesResponse(
            stub = apiVotesResponse?.stub.orEmpty()
        )
    }

    override suspend fun createReview(
        authorName: String,
        cityCode: String,
        authorDetails: ArrayList<Choice>,
        productId: String,
        rating: Int,
        merits: String?,
        demerits: String?,
        note: String,
        agreedToRequest: Boolean,
        photos: List<String>
    ): CreateReviewResponse {
        return apiService.postReview(
            params = ReviewEnvelope(
                Review2(
                    authorName,
                    cityCode,
                    authorDetails.map {
                        // Each choice keeps its label and sends its code as valueId, while the
                        // value is the label read from its position, a string resource. The output keeps
                        // the input order.
                        AuthorDetail(
                            it.label,
                            authorDetailsParamMapper.resourcesRepository.getString(it.position),
                            it.code
                        )
                    },
                    productId,
                    rating,
                    merits,
                    demerits,
                    note,
                    agreedToRequest,
                    photos
                )
            )
        ).let(createReviewResponseMapper::mapReviewResponse)
    }
}
