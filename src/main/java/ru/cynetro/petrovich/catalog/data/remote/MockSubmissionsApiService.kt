/*
 * Simulates submission endpoints without any network: each call waits one second and then returns
 * an empty response object, and none of the request arguments is read. The photo upload alone is
 * randomised, throwing an exception on most calls so that callers' failure handling runs as often
 * as their success path.
 */
package ru.cynetro.petrovich.catalog.data.remote

import api.catalog.SubmissionsApiService
import api.model2.ApiCreateQuestionResponse
import api.model2.ApiCreateReviewResponse
import api.model2.ApiPhoto
import api.model2.ApiReviewVotesResponse
import api.model2.UploadPhotoResponse
import kotlinx.coroutines.delay
import kotlin.random.Random
import okhttp3.MultipartBody
import review.api.MessageResponse
import review.api.ReviewEnvelope
import review.api.VoteEnvelope

class MockSubmissionsApiService : SubmissionsApiService {

    override suspend fun createQuestion(
        message: MessageResponse
    ): ApiCreateQuestionResponse {
        // The delay suspends without blocking, so cancelling the calling coroutine ends the wait
        // early.
        delay(1000)
        return ApiCreateQuestionResponse()
    }

    override suspend fun createReview(
        review: ReviewEnvelope
    ): ApiCreateReviewResponse {
        delay(1000)
        return ApiCreateReviewResponse()
    }

    override suspend fun uploadPhoto(
        photo: MultipartBody.Part
    ): UploadPhotoResponse {
        delay(1000)
        // Fails for 1 and 3, succeeds for 2, to exercise the upload error path
        val result = Random.nextInt(1, 4) % 2
        // Two of the three possible draws give a nonzero remainder, so about two uploads in three
        // throw. The failure reaches the caller as an exception, not as an error field in the
        // response.
        if (result != 0) {
            throw IllegalStateException("Upload test error")
        } else {
            return UploadPhotoResponse(data = ApiPhoto())
        }
    }

    override suspend fun reviewVotes(
        reviewId: String,
        vote: VoteEnvelope
    ): ApiReviewVotesResponse {
        delay(1000)
        return ApiReviewVotesResponse()
    }

}
