/*
 * Creates a review row by inflating item_review_simple into the given RecyclerView and wires its
 * child views once, at construction. The photo strip gets its own adapter and spacing, the comment
 * view gets the date formatter, and the like/dislike view gets the action listener. The three
 * click lambdas are only stored as public properties, so click handlers such as ItemClickListener
 * can call them. No review data is bound here.
 */
package app.adapters

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import review.listener.ReviewActionListener
import app.catalog.ui.ReviewViewBinder
import ru.cynetro.petrovich.catalog.databinding.ItemReviewSimpleBinding
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotosWithNumberRemainingPhotosAdapter
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import app.ui.viewholder.ViewHolderBase

class ReviewItemViewHolder(
    parent: RecyclerView,
    val reviewHelper: ReviewViewBinder,
    dateFormatter: DateFormatters,
    val onPhotoClick: (review: Review, reviewState: ReviewState, selectedPhoto: UploadedPhoto, reviewPhotos: List<UploadedPhoto>) -> Unit,
    val onPhotoWithNumberRemainingClick: (review: Review, reviewState: ReviewState, selectedPhoto: UploadedPhoto, reviewPhotos: List<UploadedPhoto>) -> Unit,
    val onReadMoreClick: (review: Review, reviewState: ReviewState) -> Unit,
    reviewOperationsClickListener: ReviewActionListener
) :
    ViewHolderBase(parent.inflate(R.layout.item_review_simple)) {

    /**
     * The delegate binds to the holder's item view, and init is the first place that reads it.
     */
    val binding: ItemReviewSimpleBinding by viewBinding()

    /**
     * Declared above init, so Kotlin runs this initializer first and the adapter exists when init
     * assigns it; each holder owns its own adapter.
     */
    val photosAdapter: PhotosWithNumberRemainingPhotosAdapter =
        PhotosWithNumberRemainingPhotosAdapter()

    init {
        with(binding) {
            recyclerViewReviewPhotos.adapter = photosAdapter
            recyclerViewReviewPhotos.addSpacing(R.dimen.margin_5, 30)

            commentViewReview.setupView(dateFormatter)
            reviewLikeDislikeView.setupView(reviewOperationsClickListener)
        }
    }
}
