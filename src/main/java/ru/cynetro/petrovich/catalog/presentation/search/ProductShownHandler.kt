/*
 * Lets the results list report each shown product card to the analytics tracker. It keeps no state
 * and passes the item on unchanged.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import catalog.models.ProductItem
import app.catalog.product.ProductCardAnalyticsTracker

/** Forwards a product item to [ProductCardAnalyticsTracker.trackProductShown]. */
internal class ProductShownHandler(
    private val tracker: ProductCardAnalyticsTracker,
) : (ProductItem) -> Unit {
    override fun invoke(productItem: ProductItem) {
        tracker.trackProductShown(productItem)
    }
}
