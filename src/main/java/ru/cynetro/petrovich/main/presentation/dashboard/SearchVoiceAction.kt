/*
 * Logs a voice-search analytics event, then navigates to the voice search destination of the
 * fragment's dashboard view model.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchVoiceEvent

class SearchVoiceAction(private val fragment: DashboardFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.analyticsManager.trackEvent(FbAmSearchVoiceEvent())
        val viewModel = fragment.getDashboardViewModel()
        viewModel.navigate(viewModel.outDestinations.searchVoiceDestination())
    }
}
