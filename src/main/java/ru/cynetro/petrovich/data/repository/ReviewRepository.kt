/*
 * Wraps the review endpoints of PetrovichApiService, unwrapping each response's data field.
 * createReview merges form input with the stored user and the selected city name. likeReview also
 * records the vote locally, and getUsefulUselessReview reads those records back.
 */
package ru.cynetro.petrovich.data.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.ReportReviewType
import ru.cynetro.petrovich.data.model.Review
import ru.cynetro.petrovich.data.model.ReviewAction
import ru.cynetro.petrovich.data.model.ReviewDb
import ru.cynetro.petrovich.data.model.UploadReviewPhotoData
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.requestsparams.ReportReviewParams
import ru.cynetro.petrovich.data.remote.requestsparams.ReviewLikePostParams
import ru.cynetro.petrovich.data.remote.requestsparams.ReviewPostParams

import rx.Observable
import rx.Single

class ReviewRepository(
    private val petrovichApiService: PetrovichApiService,
    private val preferencesHelper: PreferencesHelper,
    private val databaseHelper: DatabaseHelper,
    private val authRepository: AuthRepository
) {

    fun createReview(
        productId: String,
        rating: Float,
        reviewText: String,
        dignity: String,
        lack: String,
        recommended: Boolean,
        name: String,
        phone: String,
        photoIds: List<String>
    ): Single<EmptyModel?> {
        // The city name is read at subscription and the user row is then read with a blocking
        // call. With no stored user the Single fails with a plain Throwable and no request is
        // sent.
        return Single.fromCallable { preferencesHelper.selectedCityName }.flatMap { cityName ->
            val user = databaseHelper.user.executeAsBlocking()
            if (user != null) {
                // An authorized user's stored first name replaces the typed name. Email and card
                // number always come from the stored user, and the card number is empty when the
                // user has no card.
                return@flatMap petrovichApiService.createReview(
                    productId, ReviewPostParams(
                        rating,
                        dignity,
                        lack,
                        reviewText,
                        recommended,
                        if (authRepository.isUserAuthorized()) user.firstName else name,
                        user.email,
                        if (phone.isNotEmpty()) phone else "",
                        user.card?.number ?: ""
                        , cityName, photoIds
                    )
                ).map { it.data }
            } else {
                return@flatMap Single.error(Throwable())
            }
        }
    }

    fun getReviews(productId: String, offset: Int, limit: Int): Observable<List<Review>> {
        return petrovichApiService.getReviews(productId, offset, limit).map { it.data.list }
    }

    fun likeReview(reviewId: String, like: ReviewAction, isChangeVote: Boolean): Single<EmptyModel?> {
        // doOnSuccess runs only after the server accepts the vote, so a failed request leaves the
        // local record unchanged. The action is stored in its toString form.
        return petrovichApiService.likeReview(reviewId, ReviewLikePostParams(like, isChangeVote)).map { it.data }
            .doOnSuccess { databaseHelper.saveUsefulUselessReview(reviewId, like.toString()).executeAsBlocking() }
    }

    fun reportReview(reviewId: String, reportType: ReportReviewType): Single<EmptyModel?> {
        return petrovichApiService.reportReview(reviewId, ReportReviewParams(reportType)).map { it.data }
    }

    fun uploadPhoto(photo: File, mime: String): Single<UploadReviewPhotoData?> {
        // toMediaTypeOrNull returns null for an unparsable mime, and the body then goes without a
        // content type.
        val requestFile = photo.asRequestBody(mime.toMediaTypeOrNull())
        // The file is sent under the form field "photo", using the file's own name as the
        // filename.
        val filePart = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
        return petrovichApiService.uploadReviewPhoto(filePart).map { it.data }
    }

    fun getUsefulUselessReview(): Observable<List<ReviewDb>> {
        // The query runs when this method is called, not on subscription, so every subscriber gets
        // the same snapshot read on the calling thread.
        return Observable.just(databaseHelper.usefulReview.executeAsBlocking())
    }
}
