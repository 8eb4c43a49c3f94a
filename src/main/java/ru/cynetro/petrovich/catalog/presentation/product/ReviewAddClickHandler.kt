/*
 * Handles the add-review tap on the product screen. It first records an analytics event with the
 * product's code and title, tagged with the reviews type. It then navigates to the create-review
 * dialog for the same product.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToCreateReviewDialog
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewAddClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType

class ReviewAddClickHandler(private val fragment: ProductFragment) : Function0<Unit> {
    override fun invoke() {
        // Fire analytics event
        val analyticType = ProductReviewsAnalyticType.REVIEWS
        val product = fragment.viewModel.requireProductDetails()
        fragment.analyticsManager.trackEvent(
            FbAmProductReviewAddClickEvent(
                productCode = product.code,
                productName = product.title,
                type = analyticType
            )
        )
        // Code and title are read from the view model again rather than from the local product. If
        // reading product details fails, neither the event nor the navigation happens.
        fragment.viewModel.apply {
            navigate(
                NavigationCommand.DirectionsCommand(
                    directions = ProductToCreateReviewDialog(
                        productCode = requireProductDetails().code,
                        productName = requireProductDetails().title
                    )
                )
            )
        }
    }
}
