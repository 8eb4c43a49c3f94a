/*
 * Starts a new question about the product. It logs an add-click analytics event of type QUESTIONS
 * with the product's code and title, then navigates to the create-question dialog built from the
 * same two fields.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToCreateQuestionDialog
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewAddClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

internal class QuestionsAddReviewAction(private val fragment: ProductFragment) : () -> Unit {

    override fun invoke() {
        val reviewType = ProductReviewsAnalyticType.QUESTIONS

        val productDetails = fragment.viewModel.requireProductDetails()
        val productCode = productDetails.code
        val productName = productDetails.title

        val event = FbAmProductReviewAddClickEvent(productCode = productCode, productName = productName, type = reviewType)
        fragment.analyticsManager.trackEvent(event)

        fragment.viewModel.run {
            // Inside the view model scope, the code and title are read again from
            // requireProductDetails instead of reusing productDetails from above. They become the
            // dialog arguments.
            val newQuestionDialog = ProductToCreateQuestionDialog(
                productCode = requireProductDetails().code,
                productName = requireProductDetails().title
            )

            navigate(NavigationCommand.DirectionsCommand(newQuestionDialog))
        }
    }
}
