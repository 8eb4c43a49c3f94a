package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import app.viewholder.SingleLiveEvent
import validation3.NoParams

/**
 * Sends citySelectedEvent only if a stored city exists; otherwise sends nothing.
 */
private suspend fun SecondOnboardingViewModel.checkIsCitySelected() {
    getLocalCityUseCase.execute(NoParams).city?.run {
        SingleLiveEvent.sendNull(citySelectedEvent)
    }
}
