/*
 * Retrofit interface for user submissions: posting questions as messages, posting reviews,
 * uploading photos and voting on reviews. Each suspend call returns the decoded response body, and
 * the relative paths resolve against the Retrofit base URL.
 */
package api.catalog

import api.model2.ApiCreateQuestionResponse
import api.model2.ApiCreateReviewResponse
import api.model2.ApiReviewVotesResponse
import api.model2.UploadPhotoResponse
import okhttp3.MultipartBody
import review.api.MessageResponse
import review.api.ReviewEnvelope
import review.api.VoteEnvelope
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SubmissionsApiService {
  @POST("messages")
  suspend fun postMessage(@Body params: MessageResponse): ApiCreateQuestionResponse

  @POST("reviews")
  suspend fun postReview(@Body params: ReviewEnvelope): ApiCreateReviewResponse

  @POST("photos")
  @Multipart
  suspend fun uploadPhoto(@Part photo: MultipartBody.Part): UploadPhotoResponse

  /**
   * reviewId fills the {review_id} path segment and is URL-encoded by Retrofit.
   */
  @POST("reviews/{review_id}/votes")
  suspend fun voteForReview(@Path("review_id") reviewId: String, @Body params: VoteEnvelope): ApiReviewVotesResponse
}
