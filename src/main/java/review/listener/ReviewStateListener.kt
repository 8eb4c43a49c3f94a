package review.listener

import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState

/** A screen or list that shows reviews and redraws one when its like or dislike state changes. */
interface ReviewStateListener {
    fun onStateChanged(state: ReviewState)
}
