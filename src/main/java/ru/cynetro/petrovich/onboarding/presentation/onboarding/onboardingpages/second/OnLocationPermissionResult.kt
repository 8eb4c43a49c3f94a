/*
 * Handles the location permission outcome by recording that the permission prompt was shown, then
 * loading the nearest city unless one is already held.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import androidx.lifecycle.viewModelScope
import app.onboarding.SecondOnboardingViewModel
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus
import ru.cynetro.petrovich.onboarding.domain.GetNearestCityUseCase
import validation3.NoParams

fun SecondOnboardingViewModel.onLocationPermissionResult(isSuccess: Boolean, status: LocationAvailabilityStatus) = viewModelScope.launch {
    setOnboardingLocationPermissionShowUseCase.execute(NoParams)
    // Skips reloading when nearestCityLiveData already holds a value, so a repeated result does
    // not replace a city that was already found.
    if (nearestCityLiveData.value?.valueOrNull == null) {
        launchLoadDataInScope(nearestCityLiveData, nearestCityUseCase.loadData(GetNearestCityUseCase.Params(isSuccess, status), null))
    }
}
