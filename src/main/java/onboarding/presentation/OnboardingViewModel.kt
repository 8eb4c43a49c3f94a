package onboarding.presentation

import onboarding.ui.OnboardingOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase
import ru.cynetro.petrovich.onboarding.domain.SetUserRefusedSignInUseCase

/**
 * Takes its destinations and both use cases as constructor dependencies; lifecycle comes from
 * BaseViewModel.
 */
class OnboardingViewModel(
    private val onboardingOutDestinations: OnboardingOutDestinations,
    private val setOnboardingShownUseCase: SetOnboardingShownUseCase,
    private val setUserRefusedSignInUseCase: SetUserRefusedSignInUseCase
) : BaseViewModel() {

}
