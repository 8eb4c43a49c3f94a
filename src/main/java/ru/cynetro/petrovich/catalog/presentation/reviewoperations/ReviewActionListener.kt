/*
 * Forwards like and dislike clicks on a review, with its current state, to the plugin's view
 * model; a click does nothing while that view model is null.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewActionListener(private val plugin: ReviewOperationsPlugin) : review.listener.ReviewActionListener {

    override fun onLikeClick(review: Review, state: ReviewState) {
        plugin.reviewOperationsViewModel?.onLikeClick(review, state)
    }

    override fun onDislikeClick(review: Review, state: ReviewState) {
        plugin.reviewOperationsViewModel?.onDislikeClick(review, state)
    }
}
