package review.listener

import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

/** A tap on a review's like or dislike counter, with the state the review is to take. */
interface ReviewActionListener {
    fun onLikeClick(review: Review, state: ReviewState)

    fun onDislikeClick(review: Review, state: ReviewState)
}
