/*
 * Shows a review's like and dislike counts as two selectable texts, and swaps them for a progress
 * bar while either vote request is pending. bindReview keeps the first ReviewState it sees for
 * each reviewId in two maps. On later binds it compares that stored vote flag with the current one
 * to shift the shown count by one. A click never changes the view itself: it copies the state with
 * the vote toggled, the count moved by one and inProgress set, then hands it to
 * reviewOperationsClickListener. Until setupView or the property sets a listener, clicks do
 * nothing.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ui.binding.ProgressTextsBinding
import review.listener.ReviewActionListener
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewLikeDislikeView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val NONE = 0 //нет проголосовали
    }

    var reviewOperationsClickListener: ReviewActionListener? = null
    /**
     * Keyed by reviewId. An entry is written only on the first bind that is not in progress, and
     * the shown code never replaces or removes it, so it stays the baseline for that review's
     * later binds.
     */
    private val likeStates = mutableMapOf<String, ReviewState>()
    private val dislikeStates = mutableMapOf<String, ReviewState>()

    private val binding: ProgressTextsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_review_likedislike, this)

        binding = ProgressTextsBinding.bind(this)
    }

    fun setupView(
            reviewOperationsClickListener: ReviewActionListener
    ) {
        this.reviewOperationsClickListener = reviewOperationsClickListener
    }

    fun bindReview(review: Review, state: ReviewState) {
        // A pending request on either vote hides both counts, so neither can be clicked while one
        // request is in flight.
        val inProgress = state.likeState.inProgress || state.dislikeState.inProgress
        with(binding) {
            if (inProgress) {
                progressBarLikeOrDislike.isVisible = true
                // isInvisible keeps the texts' layout space, so the row does not change size while
                // the progress bar shows.
                textFirst.isInvisible = true
                textSecond.isInvisible = true
            } else {
                progressBarLikeOrDislike.isVisible = false
                textFirst.isVisible = true
                textSecond.isVisible = true

                // Example: the first bind has isLike=false and likes=5, and that state is stored.
                // A later bind has isLike=true and likes=5, so it takes the third branch and shows
                // "6". A null count is treated as 0 when shifted, but it prints as "null" in the
                // first and else branches.
                val savedState = likeStates[review.reviewId] ?: state.also {
                    likeStates[review.reviewId] = it
                }
                val likeState = state.likeState
                textSecond.isSelected = likeState.isLike
                val likes = when {
                    savedState.likeState.isLike && likeState.isLike ->
                        likeState.likes.toString()
                    savedState.likeState.isLike && !likeState.isLike ->
                        ((likeState.likes ?: NONE) - 1).toString()
                    !savedState.likeState.isLike && likeState.isLike ->
                        ((likeState.likes ?: NONE) + 1).toString()
                    else -> likeState.likes.toString()
                }
                textSecond.text = likes

                // The listener is replaced on every bind and captures that bind's state. Example:
                // isLike=true and likes=7 sends isLike=false, likes=6 and inProgress=true, with
                // dislikeState unchanged.
                textSecond.setOnClickListener {
                    val reviewState_ = state.likeState.copy(
                        isLike = !state.likeState.isLike,
                        likes = when (state.likeState.isLike) {
                            true -> (likeState.likes ?: NONE) - 1
                            false -> (likeState.likes ?: NONE) + 1
                        },
                        inProgress = true
                    )

                    val reviewState = state.copy(
                        likeState = reviewState_
                    )

                    reviewOperationsClickListener?.onLikeClick(review, reviewState)
                }

                // This separate map holds the whole ReviewState, but only its dislikeState is
                // read. It uses the same first-bind rule as likeStates.
                val dislikeState = dislikeStates[review.reviewId] ?: state.also {
                    dislikeStates[review.reviewId] = it
                }
                val dislikeValues = state.dislikeState
                textFirst.isSelected = dislikeValues.isDislike
                val dislikes = when {
                    dislikeState.dislikeState.isDislike && dislikeValues.isDislike ->
                        dislikeValues.dislikes.toString()
                    dislikeState.dislikeState.isDislike && !dislikeValues.isDislike ->
                        ((dislikeValues.dislikes ?: NONE) - 1).toString()
                    !dislikeState.dislikeState.isDislike && dislikeValues.isDislike ->
                        ((dislikeValues.dislikes ?: NONE) + 1).toString()
                    else -> dislikeValues.dislikes.toString()
                }

                textFirst.text = dislikes

                // This mirrors the like click. Example: isDislike=false and dislikes=2 sends
                // isDislike=true, dislikes=3 and inProgress=true, with likeState unchanged.
                textFirst.setOnClickListener {
                    val reviewState_ = dislikeValues.copy(
                            isDislike = !dislikeValues.isDislike,
                            dislikes = when (dislikeValues.isDislike) {
                                true -> (dislikeValues.dislikes ?: 0) - 1
                                false -> (dislikeValues.dislikes ?: 0) + 1
                            },
                            inProgress = true
                        )

                    val reviewState = state.copy(
                        dislikeState = reviewState_
                    )

                    reviewOperationsClickListener?.onDislikeClick(review, reviewState)
                }
            }
        }
    }
}
