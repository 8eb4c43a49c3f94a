/*
 * Handles opening a single review from the product screen. It records an analytics event with the
 * product's code and title under the reviews type. It then navigates to the review screen, passing
 * the tapped review and its ReviewState unchanged.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToReviewAction
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType
import ru.cynetro.petrovich.widgets.data.model.Review

class ReviewOpenEventHandler(private val fragment: ProductFragment) : Function2<Review, ReviewState, Unit> {
    override fun invoke(review: Review, reviewState: ReviewState) {
        // Fire analytics event
        val analyticType = ProductReviewsAnalyticType.REVIEWS
        // The product comes from the view model, not from the review, so the event names the
        // product page where the review was opened.
        val product = fragment.viewModel.requireProductDetails()
        fragment.analyticsManager.trackEvent(
            FbAmProductReviewOpenEvent(
                productCode = product.code,
                productName = product.title,
                type = analyticType
            )
        )
        fragment.viewModel.navigate(
            NavigationCommand.DirectionsCommand(
                directions = ProductToReviewAction(
                    review = review,
                    reviewState = reviewState
                )
            )
        )
    }
}
