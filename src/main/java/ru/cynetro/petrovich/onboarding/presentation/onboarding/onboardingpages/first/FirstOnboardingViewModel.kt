package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

/** The first page only moves on; its view model holds nothing of its own. */
class FirstOnboardingViewModel : BaseViewModel()
