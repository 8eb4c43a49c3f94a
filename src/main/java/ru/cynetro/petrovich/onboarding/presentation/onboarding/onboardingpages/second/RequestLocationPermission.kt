package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import app.viewholder.SingleLiveEvent
import validation3.NoParams

private suspend fun SecondOnboardingViewModel.requestLocationPermission() {
    getPermissionShownUseCase.execute(NoParams).run {
        // If the permission was already shown, report that instead of requesting again.
        if (this) {
            SingleLiveEvent.sendNull(permissionShownEvent)
        } else {
            SingleLiveEvent.sendNull(requestPermissionEvent)
        }
    }
}
