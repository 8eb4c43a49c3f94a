/*
 * Reloads the dashboard screen model and then calls refreshData on the view model, in that order.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class OnSetupLayoutRefreshAction(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadDashboardScreenModel()
        viewModel.refreshData()
    }
}
