/*
 * Navigates to the section with the given id; any Number is cut to a Long, so 3.7 opens section 3.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

internal class DestinationIdHandler(private val viewModel: DashboardViewModel) : (Number) -> Unit {
    override fun invoke(value: Number) {
        viewModel.run { outDestinations.toSection(value.toLong()) }.let(viewModel::navigate)
    }
}
