/*
 * Asks the view model to reload the dashboard screen model, nothing else.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class ReloadScreenModelAction2(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadDashboardScreenModel()
    }
}
