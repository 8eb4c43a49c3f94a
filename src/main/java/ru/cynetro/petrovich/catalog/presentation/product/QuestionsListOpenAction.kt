/*
 * Opens the full questions list for the product. It logs a list-open analytics event of type
 * QUESTIONS with the product's code and title, then navigates to the questions list direction
 * built from those fields.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToQuestionsAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewsListOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

internal class QuestionsListOpenAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        val reviewType = ProductReviewsAnalyticType.QUESTIONS

        val productDetails = fragment.viewModel.requireProductDetails()
        val productCode = productDetails.code
        val productName = productDetails.title

        val event =
            FbAmProductReviewsListOpenEvent(productCode = productCode, productName = productName, type = reviewType)
        fragment.analyticsManager.trackEvent(event)

        fragment.viewModel.run {
            // The direction's code and title are read again from requireProductDetails inside the
            // view model scope, not taken from the local productDetails.
            val questionsList = ProductToQuestionsAction(
                productCode = requireProductDetails().code,
                productName = requireProductDetails().title
            )

            navigate(NavigationCommand.DirectionsCommand(questionsList))
        }
    }
}
