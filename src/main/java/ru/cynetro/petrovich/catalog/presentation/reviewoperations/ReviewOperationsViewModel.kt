/*
 * Turns like and dislike taps on a review into a sequence of ReviewState events for the UI, and
 * maps changes from the votes storage into review states. Each tap runs the vote use case inside a
 * flow. The flow first emits the state with both buttons marked in progress, then the refreshed
 * state or a failure. A collector writes each event into the events LiveData in the order it
 * arrives.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import review.states.ReviewStatesHelper
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.data.model.ReviewVoteOpinion
import ru.cynetro.petrovich.catalog.domain.ReviewVoteUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewOperationsViewModel(
    private val reviewVoteUseCase: ReviewVoteUseCase,
    private val reviewStatesHelper: ReviewStatesHelper,
    reviewsVotesStorage: ReviewsVotesStorage
) : BaseViewModel() {

    /**
     * Written only by ReviewStateCollector; events is the same object, so observers see Emit and
     * Failure in the order the flow emits them.
     */
    private val mutableEvents = SingleLiveEvent<ReviewStateEvent>()
    val events: SingleLiveEvent<ReviewStateEvent> = mutableEvents

    /**
     * A null from the storage passes through as null; any other review is turned into its state by
     * the helper.
     */
    val reviewStates = reviewsVotesStorage.reviewChangesFlow
        .asLiveData()
        .map { review ->
            if (review == null) {
                null
            } else {
                reviewStatesHelper.reviewStateFor(review)
            }
        }

    /**
     * Like and dislike differ only in the opinion passed to the use case.
     */
    fun onLikeClick(review: Review, state: ReviewState) {
        viewModelScope.launch {
            launchReviewOperation(review, state) {
                reviewVoteUseCase.execute(ReviewVoteUseCase.Params(review, ReviewVoteOpinion.LIKE))
            }
        }
    }

    fun onDislikeClick(review: Review, state: ReviewState) {
        viewModelScope.launch {
            launchReviewOperation(review, state) {
                reviewVoteUseCase.execute(ReviewVoteUseCase.Params(review, ReviewVoteOpinion.DISLIKE))
            }
        }
    }

    /**
     * The operation's return value is discarded; only whether it throws decides which event is
     * emitted.
     */
    private fun launchReviewOperation(review: Review, state: ReviewState, operation: suspend () -> Any) {

        viewModelScope.launch {

            // viewModelScope runs on the main dispatcher, so the collector may set LiveData values
            // directly.
            processReviewOperation(state, operation, review)
                .collect(ReviewStateCollector(mutableEvents))

        }
    }

    // Emits the in-progress state, runs the operation, then emits the refreshed state;
    // on any failure the state is rebuilt from the original one and emitted with the error.
    private fun processReviewOperation(
        state: ReviewState,
        operation: suspend () -> Any,
        review: Review
    ): Flow<ReviewStateEvent> = flow {

        var inProgressState: ReviewState = setInProgress(state, true)

        try {

            emit(ReviewStateEvent.Emit(inProgressState))

            operation()

            // The refresh starts from the in-progress copy, so the flags are cleared in the next
            // step.
            val actualState: ReviewState = reviewStatesHelper.updatedReviewState(review, inProgressState)

            emit(ReviewStateEvent.Emit(setInProgress(actualState, false)))

        } catch (error: Throwable) {

            // If updatedReviewState throws here, the exception leaves the flow and no Failure is
            // emitted.
            val actualState: ReviewState = setInProgress(
                reviewStatesHelper.updatedReviewState(review, state),
                false
            )

            emit(ReviewStateEvent.Failure(actualState, error))

        }

    }

    /**
     * Both buttons get the same flag, so neither shows as idle while a vote runs; other fields are
     * copied unchanged.
     */
    private fun setInProgress(state: ReviewState, inProgress: Boolean) =
        state.copy(
            likeState = state.likeState.copy(inProgress = inProgress),
            dislikeState = state.dislikeState.copy(inProgress = inProgress)
        )

    private class ReviewStateCollector(

        private val target: MutableLiveData<ReviewStateEvent>

    ) : FlowCollector<ReviewStateEvent> {

        // Sets the value synchronously, so each event reaches active observers before the next one
        // replaces it.
        override suspend fun emit(value: ReviewStateEvent) {
            target.value = value
        }

    }
}
