/*
 * Shows a product's reviews block in a ViewFlipper whose content comes from RatingButtonBinding.
 * setupView passes the callbacks to the adapter and wires the rating detail, the buttons and the
 * recycler; bind then picks the child, sets the buttons and submits the list. The adapter field is
 * shared with the attach and detach hooks: detaching clears the recycler's adapter, and attaching
 * restores it from the field.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import ui.binding.RatingButtonBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.ReviewsResult
import app.catalog.product.RatingBinder
import app.rating.ui.RatingBarAdapter
import review.listener.ReviewActionListener
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

import ru.cynetro.petrovich.catalog.presentation.reviews.simple.ReviewsSimpleAdapter

class ProductReviewsView(
    context: Context, attrs: AttributeSet?
) : ViewFlipper(
    context, attrs
) {
    val binding: RatingButtonBinding
    var adapter: ReviewsSimpleAdapter? = null

    init {
        binding = RatingButtonBinding.inflate(LayoutInflater.from(context), this)
        // Child views that are not displayed are GONE, so with this off the flipper is sized by
        // the displayed child and not by the largest one.
        measureAllChildren = false
    }

    /**
     * Must run before the first reviews are shown: the adapter hands these callbacks to the holders
     * it creates.
     */
    fun setupView(
        detailedRatingAdapter: RatingBarAdapter,
        reviewsAdapter: ReviewsSimpleAdapter,
        reviewsHelper: RatingBinder,
        onAddReviewClick: () -> Unit,
        onShowAllReviewsClick: () -> Unit,
        onReviewPhotoClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit,
        onReviewPhotoWithNumberRemainingClick: (Review, ReviewState, UploadedPhoto, List<UploadedPhoto>) -> Unit,
        onReadMoreClick: (Review, ReviewState) -> Unit,
        reviewOperationsClickListener: ReviewActionListener,
        onScrolled: () -> Unit
    ) {
        // The callbacks are set on the adapter before it is attached to the recycler below, so
        // every holder it creates already has them.
        adapter = reviewsAdapter.apply {
            onPhotoClick = onReviewPhotoClick
            onPhotoWithNumberRemainingClick = onReviewPhotoWithNumberRemainingClick
            this.onReadMoreClick = onReadMoreClick
            this.reviewOperationsClickListener = reviewOperationsClickListener
        }
        with(binding) {
            ratingDetail.setupDetailedRating(detailedRatingAdapter, reviewsHelper)
            buttonFirst.setOnClickListener { onAddReviewClick() }
            buttonThird.setOnClickListener { onAddReviewClick() }
            buttonSecond.setOnClickListener { onShowAllReviewsClick() }
            recycler.adapter = reviewsAdapter
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only horizontal movement calls onScrolled, and it does so on every scroll
                    // event with dx non-zero, not once per gesture.
                    if (dx != 0) onScrolled()
                }
            })
        }
    }

    /**
     * The product's reviews from the widgets server: its rating, the first reviews and the button to all of them
     * (child 1), or the empty state (child 0); hidden when the reviews could not be loaded.
     */
    fun bind(result: ReviewsResult) {
        isVisible = result is ReviewsResult.Success
        if (result !is ReviewsResult.Success) return
        displayedChild = if (result.reviews.isNotEmpty()) 1 else 0
        // A null count is treated as 0: the all-reviews button is hidden, though its text is still
        // set to "0". The child choice above depends on the list, not on this count.
        val count = result.reviewsCount ?: 0
        binding.buttonSecond.isVisible = count > 0
        binding.buttonSecond.text = context.getString(R.string.all_reviews_button, count.toString())
        binding.ratingDetail.bindRating(result.rating, result.facet)
        // If setupView never ran, the adapter is null and the reviews are silently not shown,
        // while the rating and buttons are still bound.
        adapter?.submitList(result.reviews)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Puts back the adapter cleared on detach; when setupView already attached it, nothing is
        // reassigned.
        if (binding.recycler.adapter == null) binding.recycler.adapter = adapter
    }

    override fun onDetachedFromWindow() {
        // Clearing before super detaches the recycler from the adapter while the view goes off
        // screen.
        binding.recycler.adapter = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ZERO = 0
    }
}
