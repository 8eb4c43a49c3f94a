/*
 * Passes a non-null state to every adapter, except while the view model's latest event reports a
 * like or dislike in progress.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

class ReviewStateFanOut(
    private val viewModel: ReviewOperationsViewModel,
    private val config: ReviewOperationsPlugin
) : Function1<ReviewState?, Unit> {
    override fun invoke(reviewState: ReviewState?) {
        // Пока идёт операция лайка или дизлайка, состояние адаптерам не передаётся
        @Suppress("IfThenToSafeAccess")
        if (reviewState != null && viewModel.events.value?.reviewState?.let { it.likeState.inProgress || it.dislikeState.inProgress } != true) {
            config.adapters.forEach { it.onStateChanged(reviewState) }
        }
    }
}
