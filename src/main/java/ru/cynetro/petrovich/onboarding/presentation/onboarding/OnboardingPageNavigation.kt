package ru.cynetro.petrovich.onboarding.presentation.onboarding

/** The pages reach the pager's callbacks under this name. */
typealias OnboardingPageNavigation = onboarding.ui.OnboardingNavigation

/** The pager's view model, which the page actions extend. */
typealias OnboardingViewModel = onboarding.ui.OnboardingViewModel
