/*
 * Navigates to the club destination supplied by the view model's outDestinations.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class ClubBlockAction(private val viewModel: DashboardViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.navigate(viewModel.outDestinations.clubDestination())
    }
}
