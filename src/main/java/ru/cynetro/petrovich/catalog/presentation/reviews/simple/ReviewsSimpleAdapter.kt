/*
 * Shows a list of reviews in a RecyclerView: author, rating, date and location, a recommended
 * label, the body, likes, and either the first comment or a photo strip. Each bind reads the
 * review's state from the cache and hands it to the click callbacks and the like/dislike view.
 * When a state changes, the adapter stores it and rebinds every row with that review ID, so the
 * next bind picks the new state up.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews.simple

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ReviewItemViewHolder as ReviewSimpleViewHolder
import app.catalog.ui.ReviewViewBinder
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.DateFormatters
import review.listener.ReviewActionListener
import review.listener.ReviewStateListener
import review.states.ReviewStatesCache
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotosWithNumberRemainingPhotosAdapter
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ReviewsSimpleAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val reviewStatesStorage: ReviewStatesCache,
    val reviewHelper: ReviewViewBinder,
    val dateFormatter: DateFormatters,
) : ListAdapter<Review, ReviewSimpleViewHolder>(diffUtilItemCallbackFactory.create()), ReviewStateListener {

    /**
     * Must be assigned before the first holder is created, because onCreateViewHolder reads it and
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var reviewOperationsClickListener: ReviewActionListener
    /**
     * Defaults to a no-op; its current value is passed to each holder when the holder is created,
     * so reassigning it later does not change what existing holders received.
     */
    var onPhotoClick: ((review:Review, state: ReviewState, photo: UploadedPhoto, photos: List<UploadedPhoto>) -> Unit) = { _: Review, _: ReviewState, _: UploadedPhoto, _: List<UploadedPhoto> -> }

    var onPhotoWithNumberRemainingClick: ((review:Review, state: ReviewState, photo: UploadedPhoto, photos: List<UploadedPhoto>) -> Unit) = { _: Review, _: ReviewState, _: UploadedPhoto, _: List<UploadedPhoto> -> }
    var onReadMoreClick: ((Review, state: ReviewState) -> Unit) = { _: Review, _: ReviewState -> }

    /**
     * Assumes the parent is a RecyclerView; any other ViewGroup fails this cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewSimpleViewHolder {
        return ReviewSimpleViewHolder(
            parent as RecyclerView,
            reviewHelper,
            dateFormatter,
            onPhotoClick,
            onPhotoWithNumberRemainingClick,
            onReadMoreClick,
            reviewOperationsClickListener
        )
    }

    override fun onBindViewHolder(holder: ReviewSimpleViewHolder, position: Int) {
        val item = getItem(position)
        val state = reviewStatesStorage.getOrUpdateState(item)
        with(holder.binding) {
            holder.reviewHelper.run {
                ReviewViewBinder.bindAuthorName(textViewReviewAuthorName, item)
                bindRating(ratingBarReview, item)
                bindCreatedAtAndLocation(textViewReviewCreatedAtAndAuthorLocation, item)

                val isRecommended = item.recommended
                textViewReviewRecommended.isVisible = isRecommended

                val comments = item.comments
                // The body's line count depends on whether a comment or photos are shown next to it
                val bodyMaxLines: Int
                // Sets the body's max lines from what is shown beside it, one fewer when the
                // recommended label is visible: a comment gives 1 or 2, photos give 2 or 3,
                // neither gives 5 or 6; a recommended review with photos and no comments gets 2.
                if (comments.isNotEmpty()) {
                    recyclerViewReviewPhotos.isVisible = false
                    commentViewReview.isVisible = true
                    commentViewReview.bind(comments.first(), 1, 1)
                    bodyMaxLines = if (isRecommended) 1 else 2
                } else {
                    val photos = item.photos
                    if (photos.isNotEmpty()) {
                        // The photo callbacks are replaced on every bind so that a recycled holder
                        // reports this item, its state and its full photo list.
                        holder.photosAdapter.run {
                            onPhotoClick = { photo -> holder.onPhotoClick(item, state, photo, photos) }
                            onPhotoWithNumberRemainingClick = { photo -> holder.onPhotoWithNumberRemainingClick(item, state, photo, photos) }
                            setItems(PhotosWithNumberRemainingPhotosAdapter.toItems(photos))
                        }
                        recyclerViewReviewPhotos.isVisible = true
                        bodyMaxLines = if (isRecommended) 2 else 3
                    } else {
                        recyclerViewReviewPhotos.isVisible = false
                        bodyMaxLines = if (isRecommended) 5 else 6
                    }
                    // Each branch sets both visibilities, because a recycled holder keeps whatever
                    // the previous review left visible.
                    commentViewReview.isVisible = false
                }

                ReviewViewBinder.bindBody(textViewReviewBody, item, bodyMaxLines)
                // A tap anywhere on the card calls the read-more callback with this review and its
                // state.
                root.setOnClickListener { holder.onReadMoreClick(item, state) }
                reviewLikeDislikeView.bindReview(item, state)
            }
        }
    }

    override fun onStateChanged(state: ReviewState) {
        // Saved before notifying, because the rebind reads the state back through
        // getOrUpdateState.
        reviewStatesStorage.saveState(state)
        // Every position whose review ID matches is rebound; a review at indices 2 and 5 updates
        // both, and with no match nothing is notified.
        currentList.indices.filter { index ->
            currentList[index].reviewId == state.reviewId
        }.takeIf { it.isNotEmpty() }?.forEach { index -> notifyItemChanged(index) }
    }
}
