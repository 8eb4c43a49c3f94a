/*
 * Tracks a shown product in analytics and records it under its block in shownProductsByBlock.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import catalog.models.ProductItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

class ProductShownAction(private val fragment: DashboardFragment) :
    (ProductItem, DashboardBlockItem.TitledItem) -> Unit {
    override fun invoke(product: ProductItem, block: DashboardBlockItem.TitledItem) {
        fragment.productCardAnalyticsTracker.value.trackProductShown(product = product)
        // Tracking fires on every call, but the set keeps equal products only once per block.
        fragment.shownProductsByBlock.getOrPut(block) { mutableSetOf() }.add(product)
    }
}
