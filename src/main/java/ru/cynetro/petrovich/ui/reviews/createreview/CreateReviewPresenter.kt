/*
 * Drives the review form. onViewCreated hides the name field for signed-in users and fills in the
 * phone from the stored user. The field checks share mark, which hides an error when the value is
 * valid and shows it only when not typing. createReview checks the fields in a fixed order,
 * reports just the first failure, and won't send while any photo lacks a server id. Each photo is
 * added to the view first and then uploaded, and the presenter's own list is used to find a failed
 * photo's row.
 */
package ru.cynetro.petrovich.ui.reviews.createreview

import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.ReviewPhoto
import ru.cynetro.petrovich.data.model.ReviewPhotoState
import ru.cynetro.petrovich.data.repository.AuthRepository
import ru.cynetro.petrovich.data.repository.ReviewRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.ui.base.BasePresenter
import ru.cynetro.petrovich.util.isValidPhone
import rx.Observable

/**
 * A product's new review: checks the rating, text, name (asked of a guest only), phone and the
 * consent, one mark each, and sends the review with the photos uploaded for it.
 */
class CreateReviewPresenter @Inject constructor(
    private val reviewRepository: ReviewRepository,
    private val authRepository: AuthRepository,
    private val databaseHelper: DatabaseHelper,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CreateReviewView>() {

    /**
     * Starts true and is turned off only for signed-in users, so a guest must give a name.
     */
    private var nameAsked = true
    private val photos = mutableListOf<ReviewPhoto>()

    fun onViewCreated() {
        if (authRepository.isUserAuthorized()) {
            nameAsked = false
            view?.hideNameField()
        }
        // A missing user or phone gives an empty string, and then nothing is shown. Errors are
        // ignored.
        subscribe(Observable.fromCallable { databaseHelper.user.executeAsBlocking()?.phone.orEmpty() }, { phone ->
            if (phone.isNotEmpty()) view?.showPhoneNumber(phone)
        }, {})
    }

    fun sendScreenEvent(event: ScreenEvent) = analyticsManager.trackEvent(event)

    /** While typing a mark only goes away; an empty field gets its mark when left. */
    fun validateReview(text: String, typing: Boolean) =
        mark(text.isNotBlank(), typing, { view?.hideReviewError() }, { view?.showReviewEmptyError() })

    fun validateName(name: String, typing: Boolean) =
        mark(name.isNotBlank(), typing, { view?.hideNameError() }, { view?.showNameEmptyError() })

    fun validatePhone(phone: String, typing: Boolean) =
        mark(isValidPhone(phone), typing, { view?.hidePhoneError() }, { view?.showPhoneEmptyError() })

    private fun mark(valid: Boolean, typing: Boolean, hide: () -> Unit, show: () -> Unit) {
        // typing only stops an error from being shown, and a valid value hides the mark either
        // way. For example, a blank name while typing leaves any current mark as it is.
        if (valid) hide() else if (!typing) show()
    }

    fun onRatingChanged(rating: Float) {
        // A zero rating does not show the error here; that waits for createReview.
        if (rating > 0) view?.hideRatingError()
    }

    fun onReviewRulesClick() {
        view?.openReviewRules()
    }

    fun onAddPhotoClick() {
        view?.resetToolbarController()
    }

    fun onSuccessDialogClosed() {
        view?.closeScreen()
    }

    fun createReview(
        productId: String?, rating: Float, reviewText: String, name: String, phone: String, dignity: String, lack: String,
        recommended: Boolean, agree: Boolean, photoIds: List<String>, photoPaths: List<String>
    ) {
        // Only the first failing check is shown, in this order. For example, no rating and blank
        // text show only the rating error.
        when {
            rating <= 0 -> view?.showRatingError()
            reviewText.isBlank() -> view?.showReviewEmptyError()
            nameAsked && name.isBlank() -> view?.showNameEmptyError()
            !isValidPhone(phone) -> view?.showPhoneEmptyError()
            !agree -> view?.showAgreeError()
            // photoIds counts only uploaded photos while photoPaths counts all of them, so fewer
            // ids means an upload has not finished.
            photoIds.size < photoPaths.size -> view?.showErrorResource(R.string.review_photos_uploading)
            else -> {
                view?.showProgress()
                // A null productId is sent as an empty string. The name is passed even when it was
                // not asked for.
                val request = reviewRepository.createReview(productId.orEmpty(), rating, reviewText, dignity, lack, recommended, name, phone, photoIds)
                subscribe(request.toObservable(), {
                    view?.hideProgress()
                    view?.showSuccessDialog()
                }, {
                    view?.hideProgress()
                    view?.showErrorMessage(errorMessage(it))
                })
            }
        }
    }

    /** The photo shows at once and is sent; one that the server refuses leaves the row. */
    fun uploadPhoto(file: File, fileName: String) {
        val photo = ReviewPhoto(file.path, ReviewPhotoState.LOADING)
        // Goes on only if the view reports the photo as added, so a null view stops it too.
        if (view?.addPhoto(photo) != true) return
        photos += photo
        // Guesses the type from the name's extension and falls back to image/jpeg.
        val mime = URLConnection.guessContentTypeFromName(fileName) ?: "image/jpeg"
        subscribe(reviewRepository.uploadPhoto(file, mime).toObservable(), { data ->
            photo.photoId = data?.id.orEmpty()
            photo.state = ReviewPhotoState.LOADED
            // The same object was changed in place, so the view can find its row by equality.
            view?.onPhotoAdded(photo)
        }, {
            // The index is taken before removal, so it matches the view's row as long as both
            // lists hold the same photos in the same order.
            view?.removePhoto(photos.indexOf(photo))
            photos.remove(photo)
            view?.showFileAttachError()
        })
    }
}
