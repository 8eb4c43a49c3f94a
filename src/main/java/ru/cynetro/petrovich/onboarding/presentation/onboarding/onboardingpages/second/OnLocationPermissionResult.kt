package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus
import ru.cynetro.petrovich.commonmvvm.presentation.base.loadData
import ru.cynetro.petrovich.onboarding.domain.GetNearestCityUseCase
import validation3.NoParams

private suspend fun SecondOnboardingViewModel.onLocationPermissionResult(isSuccess: Boolean, status: LocationAvailabilityStatus) {
    // Runs first on every result, whether or not permission was granted.
    setOnboardingLocationPermissionShowUseCase.execute(NoParams)
    // Skips loading when a nearest city already loaded, so repeated results do not refetch.
    if (nearestCityLiveData.value?.valueOrNull() == null) {
        loadData(nearestCityLiveData, nearestCityUseCase.getFlow(GetNearestCityUseCase.Params(isSuccess, status), null))
    }
}
