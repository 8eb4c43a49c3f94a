/*
 * Sends the view model to the second-block screen destination built by its outDestinations.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

internal class SecondBlockClickHandler(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run { outDestinations.toSecondBlockScreen() }.let(viewModel::navigate)
    }
}
