/*
 * Gives the customer photos viewer its navigation action as a NavDirections value.
 */
package ru.cynetro.petrovich.catalog.presentation.customerphotosviewer

import androidx.navigation.NavDirections
import navigation.ActionCustomerPhotosViewerFragmentToReviewFragment
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

/** The customer photos viewer's actions. */
class CustomerPhotosViewerFragmentDirections private constructor() {
    /**
     * The private constructor leaves the companion's factory as the only entry point.
     */
    companion object {
        /**
         * Wraps both arguments in the action object, for a NavController to navigate with.
         */
        fun actionCustomerPhotosViewerFragmentToReviewFragment(review: Review, reviewState: ReviewState): NavDirections =
            ActionCustomerPhotosViewerFragmentToReviewFragment(review, reviewState)
    }
}
