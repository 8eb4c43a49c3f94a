/*
 * Tracks a description-open analytics event of type DESCRIPTION, then opens the product
 * description.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductDescriptionOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductDescriptionAnalyticType

class DescriptionOpenAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        // The code and title for the event come from the product details; the only difference from
        // the characteristics action is the type.
        ProductDescriptionAnalyticType.DESCRIPTION.let { type ->
            fragment.getViewModel().requireProductDetails().run { FbAmProductDescriptionOpenEvent(productCode = code, productName = title, type = type) }
                .let { fragment.analyticsManager.trackEvent(it) }
            fragment.getViewModel().run {
                openDescription()
            }
        }

    }
}
