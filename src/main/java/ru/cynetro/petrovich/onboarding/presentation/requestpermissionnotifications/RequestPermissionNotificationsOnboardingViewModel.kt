/*
 * A suspend helper runs the view model's notifications-onboarding-passed use case with no
 * parameters, marking this page done.
 */
package ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications

import notifications.RequestPermissionNotificationsOnboardingViewModel
import validation3.NoParams

suspend fun setOnboardingPassed(viewModel: RequestPermissionNotificationsOnboardingViewModel) {
    viewModel.setRequestPermissionNotificationsOnboardingPassedUseCase.execute(NoParams)
}
