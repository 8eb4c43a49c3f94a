/*
 * Navigates to the loyalty cards destination from the view model's outDestinations.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class OnSetupLayoutNavigateAction(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigate(viewModel.outDestinations.loyaltyCardsDestination())
    }
}
