package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import reviewlistener.ReviewActionCallback
import ru.cynetro.petrovich.widgets.data.model.Review

/**
 * Forwards review clicks to the plugin's view model; does nothing when that view model was never
 * created.
 */
class ReviewActionListener(private val plugin: ReviewOperationsPlugin) : ReviewActionCallback {

    override fun onApprove(review: Review, state: ReviewState) {
        plugin.reviewOperationsViewModel?.onDislikeClick(review, state)
    }

    override fun onReject(review: Review, state: ReviewState) {
        plugin.reviewOperationsViewModel?.onLikeClick(review, state)
    }
}
