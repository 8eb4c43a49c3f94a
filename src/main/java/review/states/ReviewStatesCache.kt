/*
 * Keeps one ReviewState per review id in memory. The first lookup builds a state from stored
 * votes, later lookups refresh it, and saveState overwrites whatever is held for its id.
 */
package review.states

import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewStatesCache(private val reviewStatesHelper: ReviewStatesHelper) {

    private val statesById: MutableMap<String, ReviewState> = mutableMapOf()

    fun getOrUpdateState(review: Review): ReviewState {
        val id = review.id
        val oldState: ReviewState? = statesById[id]
        // Both branches store the result, so the next call refreshes from this state.
        val newState: ReviewState = oldState?.let {
            reviewStatesHelper.updatedReviewState(review, it)
        } ?: reviewStatesHelper.reviewStateFor(review)
        statesById[id] = newState
        return newState
    }

    fun saveState(reviewState: ReviewState) {
        statesById[reviewState.reviewId] = reviewState
    }
}
