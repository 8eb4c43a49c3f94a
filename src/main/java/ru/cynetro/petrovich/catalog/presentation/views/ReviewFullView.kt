/*
 * Card that shows one review in full: author, star rating, date and location, recommended mark,
 * body, pros, cons, a photo strip, a comments list and like/dislike controls. setupView must run
 * once before bindReview, because it fills the lateinit helper, adapters and photo callbacks that
 * bindReview reads. Each bindReview call sets visibility in both branches for every optional
 * section, so a card bound again for another review shows nothing left over from the previous one.
 * Photo taps are wrapped on each bind so that the caller's callbacks receive the current review,
 * its state and its full photo list.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import Pd.AnswerOrCommentAdapter
import com.google.android.material.card.MaterialCardView
import ui.binding.ReviewFullBinding
import app.ui.extensions.addSpacing
import app.ui.extensions.getColor
import review.listener.ReviewActionListener
import app.catalog.ui.ReviewViewBinder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotosWithNumberRemainingPhotosAdapter
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ReviewFullView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding: ReviewFullBinding
    private lateinit var reviewHelper: ReviewViewBinder

    private lateinit var photosAdapter: PhotosWithNumberRemainingPhotosAdapter
    private lateinit var commentsAdapter: AnswerOrCommentAdapter

    /**
     * Both callbacks get the review, its state, the tapped photo and all photos of that review.
     * They are called only through the wrappers set in bindReview.
     */
    private lateinit var onPhotoClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit
    private lateinit var onPhotoWithNumberRemainingClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.catalog_review_full, this)
        binding = ReviewFullBinding.bind(this)
        setCardBackgroundColor(context.getColor(R.color.white))
        radius = resources.getDimension(R.dimen.corner_16)
        cardElevation = resources.getDimension(R.dimen.card_elevation_8)
        // The click listener is cleared, the ripple is transparent and isClickable is false, so
        // the card itself gives no tap response; only its child views react.
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false
        binding.recyclerViewReviewPhotos.addSpacing(R.dimen.dimen_72)
        binding.recyclerViewReviewComments.addSpacing(R.dimen.dimen_30)
    }

    /**
     * Stores the collaborators, attaches both adapters and passes the action listener to the
     * like/dislike view. bindReview depends on all of these being set.
     */
    fun setupView(
        reviewHelper: ReviewViewBinder,
        photosAdapter: PhotosWithNumberRemainingPhotosAdapter,
        commentsAdapter: AnswerOrCommentAdapter,
        onPhotoClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit,
        onPhotoWithNumberRemainingClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit,
        reviewOperationsClickListener: ReviewActionListener
    ) {
        this.reviewHelper = reviewHelper
        this.photosAdapter = photosAdapter
        this.commentsAdapter = commentsAdapter
        this.onPhotoClick = onPhotoClick
        this.onPhotoWithNumberRemainingClick = onPhotoWithNumberRemainingClick
        binding.recyclerViewReviewPhotos.adapter = photosAdapter
        binding.recyclerViewReviewComments.adapter = commentsAdapter
        binding.reviewLikeDislikeView.setupView(reviewOperationsClickListener)
    }

    fun bindReview(review: Review, state: ReviewState) {
        // Author name and body go through calls on the ReviewViewBinder type. Rating, date and
        // location go through the instance passed to setupView.
        ReviewViewBinder.bindAuthorName(binding.textViewReviewAuthorName, review)
        reviewHelper.bindRating(binding.ratingBarReview, review)
        reviewHelper.bindCreatedAtAndLocation(binding.textViewReviewCreatedAtAndAuthorLocation, review)
        binding.textViewReviewRecommended.isVisible = review.recommended
        // The third argument is Int.MAX_VALUE, the largest Int, so whatever limit bindBody applies
        // here is as high as an Int allows.
        ReviewViewBinder.bindBody(binding.textViewReviewBody, review, Int.MAX_VALUE)
        val pros = review.pros
        binding.textViewReviewPros.apply {
            if (pros.isNotEmpty()) {
                isVisible = true
                // The label combines the pros string resource with the regular font and the
                // review's pros text. The cons block below does the same with its own label.
                text = reviewHelper.textHelper.createLabel(R.string.review_pros_label, R.font.pt_root_ui_regular_400, pros)
            } else {
                isVisible = false
            }
        }

        val cons = review.cons
        binding.textViewReviewCons.apply {
            if (cons.isNotEmpty()) {
                isVisible = true
                text = reviewHelper.textHelper.createLabel(R.string.review_cons_label, R.font.pt_root_ui_regular_400, cons)
            } else {
                isVisible = false
            }
        }

        val photos = review.photos
        binding.recyclerViewReviewPhotos.apply {
            if (photos.isNotEmpty()) {
                // The adapter reports only the tapped photo. The lambdas are replaced on every
                // bind so they capture this review, this state and this photo list instead of a
                // previous one.
                photosAdapter.onPhotoClick = { uploadedPhoto ->
                    onPhotoClick(review, state, uploadedPhoto, photos)
                }
                photosAdapter.onPhotoWithNumberRemainingClick = { uploadedPhoto ->
                    onPhotoWithNumberRemainingClick(review, state, uploadedPhoto, photos)
                }
                // toItems turns the raw photo list into the adapter's own item type.
                photosAdapter.setItems(PhotosWithNumberRemainingPhotosAdapter.toItems(photos))
                isVisible = true
            } else {
                // When the section is hidden, the adapter and callbacks keep the previous review's
                // data but nothing is shown.
                isVisible = false
            }
        }

        val comments = review.comments
        binding.recyclerViewReviewComments.apply {
            if (comments.isNotEmpty()) {
                isVisible = true
                commentsAdapter.setItems(comments)
            } else {
                isVisible = false
            }
        }

        // Bound last, with the same state, so its controls reflect this review's current
        // like/dislike state.
        binding.reviewLikeDislikeView.bindReview(review, state)
    }
}
