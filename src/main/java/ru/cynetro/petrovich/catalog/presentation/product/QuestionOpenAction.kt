/*
 * Opens a single question from the product card. It first logs a review-open analytics event of
 * type QUESTIONS with the product's code and title, then navigates to the question screen.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToQuestionAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType
import ru.cynetro.petrovich.widgets.data.model.Question

internal class QuestionOpenAction(private val fragment: ProductFragment) : (Question) -> Unit {
    override fun invoke(question: Question) {
        val reviewType = ProductReviewsAnalyticType.QUESTIONS

        // The product details come from requireProductDetails, and the event reads its code and
        // title from them.
        val productDetails = fragment.viewModel.requireProductDetails()
        val productCode = productDetails.code
        val productName = productDetails.title

        val event = FbAmProductReviewOpenEvent(productCode = productCode, productName = productName, type = reviewType)
        fragment.analyticsManager.trackEvent(event)

        // The tapped question object goes into the direction unchanged, after the analytics event
        // has been tracked.
        fragment.viewModel.navigate(NavigationCommand.DirectionsCommand(ProductToQuestionAction(question)))
    }
}
