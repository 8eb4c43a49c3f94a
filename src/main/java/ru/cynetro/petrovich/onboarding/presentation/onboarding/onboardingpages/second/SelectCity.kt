/*
 * Stores the chosen city locally, then emits citySelectedEvent.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import androidx.lifecycle.viewModelScope
import app.onboarding.SecondOnboardingViewModel
import kotlinx.coroutines.launch
import app.viewholder.sendNull
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase

fun SecondOnboardingViewModel.selectCity(city: CityShort) = viewModelScope.launch {
    // Storing comes first inside the coroutine, so citySelectedEvent is sent only after the store
    // call returns.
    storeLocalCityUseCase.execute(StoreLocalCityUseCase.Params(city))
    citySelectedEvent.sendNull()
}
