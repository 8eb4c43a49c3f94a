/*
 * Closed set of onboarding destinations; only Onboarding carries data, the page to start on.
 */
package ru.cynetro.petrovich.onboarding.domain

sealed class OnboardingState {
    data class Onboarding(val initialPage: Int) : OnboardingState()
    data object SelectCity : OnboardingState()
    data object Dashboard : OnboardingState()
    data object RequestPermissionNotificationsOnboarding : OnboardingState()
}
