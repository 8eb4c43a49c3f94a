package ru.cynetro.petrovich.catalog.presentation.reviewoperations

/**
 * Every event carries a full state, so Failure can still redraw the buttons.
 */
sealed class ReviewStateEvent {

    abstract val state: ReviewState

    class Emit(override val state: ReviewState) : ReviewStateEvent()

    class Failure(override val state: ReviewState, val error: Throwable) : ReviewStateEvent()
}
