/*
 * Checks, in the view model's scope, whether a local city is already stored.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import androidx.lifecycle.viewModelScope
import app.onboarding.SecondOnboardingViewModel
import kotlinx.coroutines.launch
import app.viewholder.sendNull
import validation3.NoParams

fun SecondOnboardingViewModel.checkIsCitySelected() = viewModelScope.launch {
    // A null city sends nothing, and any non-null city fires citySelectedEvent once.
    getLocalCityUseCase.execute(NoParams).city?.run {
        citySelectedEvent.sendNull()
    }
}
