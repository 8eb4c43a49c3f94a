/*
 * Passes each recommendation item reported as shown to the tracker's trackProductShown.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.models.ProductItem
import app.catalog.product.ProductCardAnalyticsTracker

private class RecommendationProductShownAction(private val tracker: ProductCardAnalyticsTracker) : (ProductItem) -> Unit {
    override fun invoke(productItem: ProductItem) {
        tracker.trackProductShown(productItem)
    }
}
