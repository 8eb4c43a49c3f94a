/*
 * Events sent for a review: Emit carries a state alone, and Failure adds the thrown cause.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import app.network.error.ErrorMapper

sealed class ReviewStateEvent(open val reviewState: ReviewState) {
    data class Emit(override val reviewState: ReviewState) : ReviewStateEvent(reviewState)

    data class Failure(override val reviewState: ReviewState, val throwable: Throwable)
        : ReviewStateEvent(reviewState) {
        /**
         * Mapped once when the Failure is built, from the same throwable it keeps.
         */
        val error = ErrorMapper.toAppError(throwable)
    }
}
