/*
 * Reacts to the price and unit switch. It refreshes the footer prices for the chosen unit, then
 * logs a unit-change analytics event with the selected unit title and the product's code and
 * title.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductUnitChangeEvent

internal class PricesAndUnitsChangeAction(private val fragment: ProductFragment) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val productDetails = fragment.viewModel.requireProductDetails()

        fragment.updateFooterPrices(productDetails, selected)
        // If selected is true, the unitTitle is used; otherwise unitTitleAlt is used. When that
        // title is null, the event is skipped, but the footer prices have already been updated
        // above.
        val unitTitle = (if (selected) productDetails.unitTitle else productDetails.unitTitleAlt) ?: return

        val productName = productDetails.title
        val productCode = productDetails.code

        val event = FbAmProductUnitChangeEvent(selectUnit = unitTitle, productCode = productCode, productName = productName)
        fragment.analyticsManager.trackEvent(event)
    }
}
