/*
 * Forwards a tap on a review photo to the product view model, passing the full photo list together
 * with the selected photo, the review and its state.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ReviewPhotoUploadHandler(private val fragment: ProductFragment) : Function4<Review, ReviewState, UploadedPhoto, List<UploadedPhoto>, Unit> {
    override fun invoke(review: Review, state: ReviewState, selectedPhoto: UploadedPhoto, allPhotos: List<UploadedPhoto>) {
        // Named arguments map this callback's parameter order onto the view model's different
        // order.
        fragment.viewModel.onReviewPhotoClick(
            uploadedPhotoList = allPhotos,
            state = state,
            review = review,
            uploadedPhoto = selectedPhoto
        )
    }
}
