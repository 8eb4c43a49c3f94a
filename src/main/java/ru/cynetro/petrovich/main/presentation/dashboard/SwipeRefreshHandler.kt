/*
 * Reloads the dashboard from the server with false, then calls refreshData on the same view model,
 * in that order.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

internal class SwipeRefreshHandler(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.apply { loadDashboardFromServer(false) }.run { refreshData() }
    }
}
