/*
 * Opens the pickup screen for the product. It logs an in-stock-open analytics event with the code
 * and title, then navigates to product pickup with the product's remains and unit title.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ProductToProductPickup
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductInstockOpenEvent

internal class RemainsOpenAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        val productDetails = fragment.viewModel.requireProductDetails()

        val productCode = productDetails.code
        val productName = productDetails.title

        val event = FbAmProductInstockOpenEvent(productCode = productCode, productName = productName)
        fragment.analyticsManager.trackEvent(event)

        fragment.viewModel.run {
            // When remains is null, no navigation happens, yet the analytics event above has
            // already been sent.
            requireProductDetails().remains?.run {
                val addressData = ProductToProductPickup(
                    productRemains = this,
                    unitTitle = requireProductDetails().unitTitle
                )

                navigate(NavigationCommand.DirectionsCommand(addressData))
            }
        }
    }
}
