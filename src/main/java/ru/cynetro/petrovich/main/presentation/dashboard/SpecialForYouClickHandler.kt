/*
 * Opens a special offer's details. It builds the dashboard-to-details action carrying the offer,
 * wraps it in a DirectionsCommand with a null second argument, and hands it to the view model's
 * navigate.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import dashboard.ActionDashboardToSpecialForYouDetails
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

internal class SpecialForYouClickHandler(private val viewModel: DashboardViewModel) : (SpecialForYou) -> Unit {
    override fun invoke(offer: SpecialForYou) {
        viewModel.run {
            specialForYouDestinations.let { ActionDashboardToSpecialForYouDetails(offer) }
                .let { NavigationCommand.DirectionsCommand(it, null) }
                .let { navigate(it) }
        }
    }
}
