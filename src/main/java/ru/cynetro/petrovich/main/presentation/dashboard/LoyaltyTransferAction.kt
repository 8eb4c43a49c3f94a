/*
 * Navigates to the loyalty transfer destination taken from the view model's outDestinations.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class LoyaltyTransferAction(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigate(viewModel.outDestinations.loyaltyTransferDestination())
    }
}
