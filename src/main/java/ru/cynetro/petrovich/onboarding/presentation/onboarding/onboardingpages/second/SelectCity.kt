package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase

private suspend fun SecondOnboardingViewModel.selectCity(city: CityShort) {
    // Stored before the event is sent, so handlers find the saved city.
    storeLocalCityUseCase.execute(StoreLocalCityUseCase.CityParams(city))
    SingleLiveEvent.sendNull(citySelectedEvent)
}
