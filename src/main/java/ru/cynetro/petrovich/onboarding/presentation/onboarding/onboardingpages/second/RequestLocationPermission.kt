/*
 * Decides whether to ask for location permission or to report that the prompt was already shown.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import androidx.lifecycle.viewModelScope
import app.onboarding.SecondOnboardingViewModel
import kotlinx.coroutines.launch
import app.viewholder.sendNull
import validation3.NoParams

fun SecondOnboardingViewModel.requestLocationPermission() = viewModelScope.launch {
    getPermissionShownUseCase.execute(NoParams).run {
        // Comparing with true sends a null result from the use case to the request branch.
        if (this == true) {
            permissionShownEvent.sendNull()
        } else {
            requestPermissionEvent.sendNull()
        }
    }
}
