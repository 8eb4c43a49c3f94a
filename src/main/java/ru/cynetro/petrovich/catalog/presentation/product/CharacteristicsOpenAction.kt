/*
 * Tracks a description-open analytics event of type CHARACTERISTICS, then opens the
 * characteristics screen.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductDescriptionOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductDescriptionAnalyticType

class CharacteristicsOpenAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        // The event's product code and title come from the view model's product details.
        ProductDescriptionAnalyticType.CHARACTERISTICS.let { type ->
            fragment.getViewModel().requireProductDetails().run { FbAmProductDescriptionOpenEvent(productCode = code, productName = title, type = type) }
                .let { fragment.analyticsManager.trackEvent(it) }
            // Navigation happens only after the event has been handed to the analytics manager.
            fragment.getViewModel().run {
                openCharacteristics()
            }
        }
    }
}
