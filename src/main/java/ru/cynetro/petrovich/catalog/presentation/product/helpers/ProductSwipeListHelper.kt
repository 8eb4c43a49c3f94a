/*
 * Builds the product promo swipe analytics event for a given block, tagging it with the current
 * product's title and code.
 */
package ru.cynetro.petrovich.catalog.presentation.product.helpers

import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductPromoSwipeEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.SwipeListEventHelper

class ProductSwipeListHelper(override val analyticsManager: AnalyticsManager, private val getProductDetails: () -> ProductDetails) : SwipeListEventHelper() {
    /**
     * The supplier runs only once, when the first event is built. Later events reuse that first
     * result even if the product shown changes.
     */
    private val productDetails by lazy { getProductDetails() }

    override fun getEvent(block: AnalyticsBlockName): BaseFireBaseAndAppMetricaEvent {
        return FbAmProductPromoSwipeEvent(
            block,
            productDetails.title,
            productDetails.code
        )
    }
}
