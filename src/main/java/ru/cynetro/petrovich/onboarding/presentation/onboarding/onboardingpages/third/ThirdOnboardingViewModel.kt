/*
 * Two suspend helpers end the third onboarding page: each runs the onboarding-shown use case, then
 * navigates to an exit destination taken from the view model.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third

import onboarding.presentation.OnboardingViewModel
import validation3.NoParams

/** The third page's view model. */
typealias ThirdOnboardingViewModel = OnboardingViewModel

suspend fun openDashboard(viewModel: OnboardingViewModel) {
    viewModel.setOnboardingShownUseCase.execute(NoParams)
    // Only this path also runs the sign-in-refused use case before leaving.
    viewModel.setUserRefusedSignInUseCase.execute(NoParams)
    viewModel.navigate(viewModel.onboardingOutDestinations.getMainDestination())
}

suspend fun openSignIn(viewModel: OnboardingViewModel) {
    viewModel.setOnboardingShownUseCase.execute(NoParams)
    viewModel.navigate(viewModel.onboardingOutDestinations.getSkipDestination())
}
