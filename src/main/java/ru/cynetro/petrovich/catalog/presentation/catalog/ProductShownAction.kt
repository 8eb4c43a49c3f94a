/*
 * Passes every product item it receives to the tracker's trackProductShown, with no filtering or
 * deduplication here.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import catalog.models.ProductItem
import app.catalog.product.ProductCardAnalyticsTracker

class ProductShownAction(private val tracker: ProductCardAnalyticsTracker) : (ProductItem) -> Unit {
    override fun invoke(p1: ProductItem) {
        tracker.trackProductShown(p1)
    }
}
