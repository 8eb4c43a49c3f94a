/*
 * Navigates to the loyalty barcode destination, passing the caller's card number and barcode type
 * through unchanged.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType

class LoyaltyBarcodeAction(private val viewModel: DashboardViewModel) :
    (String, LoyaltyBarcodeType) -> Unit {
    override fun invoke(cardNumber: String, loyaltyBarcodeType: LoyaltyBarcodeType) {
        viewModel.navigate(
            viewModel.outDestinations.loyaltyBarcodeDestination(
                cardNumber,
                loyaltyBarcodeType
            )
        )
    }
}
