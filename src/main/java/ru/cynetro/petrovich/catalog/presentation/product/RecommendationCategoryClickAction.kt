/*
 * Handles a tap on a see-also category tag. It logs an analytics event with the product's code and
 * title and with the tag code as categoryId, then hands the tag to the view model.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.models.SearchTag
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductSeeAlsoCategoryClickEvent

internal class RecommendationCategoryClickAction(private val fragment: ProductFragment) : (SearchTag) -> Unit {
    override fun invoke(tag: SearchTag) {
        val productDetails = fragment.viewModel.requireProductDetails()

        val seeAlsoCategory =
            FbAmProductSeeAlsoCategoryClickEvent(productCode = productDetails.code, productName = productDetails.title, categoryId = tag.code)
        fragment.analyticsManager.trackEvent(seeAlsoCategory)

        // The current productId goes along with the tag to onAssocBundleClick, which runs after
        // the event has been tracked.
        fragment.viewModel.onAssocBundleClick(tag, fragment.viewModel.productId)
    }
}
