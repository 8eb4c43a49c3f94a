/*
 * Does the same forwarding as the upload handler. A tap in a review's photo slider calls the view
 * model's photo-click handler with the review, its state, the selected photo and the full photo
 * list.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ReviewPhotoViewerHandler(private val fragment: ProductFragment) : Function4<Review, ReviewState, UploadedPhoto, List<UploadedPhoto>, Unit> {
    override fun invoke(review: Review, state: ReviewState, selectedPhoto: UploadedPhoto, allPhotos: List<UploadedPhoto>) {
        // Open photo viewer for review photo slider
        fragment.viewModel.onReviewPhotoClick(
            uploadedPhotoList = allPhotos,
            state = state,
            review = review,
            uploadedPhoto = selectedPhoto
        )
    }
}
