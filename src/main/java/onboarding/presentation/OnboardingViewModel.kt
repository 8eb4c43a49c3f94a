/*
 * Holds onboarding navigation targets and two use cases, and exposes openDashboard and openSignIn.
 * Each launches a coroutine in viewModelScope and passes this view model to a top-level function
 * of the same name in another package. The constructor properties are public, so those functions
 * can read them from the view model they receive.
 */
package onboarding.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding.ui.OnboardingOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.onboarding.domain.SetOnboardingShownUseCase
import ru.cynetro.petrovich.onboarding.domain.SetUserRefusedSignInUseCase

class OnboardingViewModel(
    val onboardingOutDestinations: OnboardingOutDestinations,
    val setOnboardingShownUseCase: SetOnboardingShownUseCase,
    val setUserRefusedSignInUseCase: SetUserRefusedSignInUseCase
) : BaseViewModel() {

    fun openDashboard() {
        // Launching in viewModelScope ties the work to this view model, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch { ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.openDashboard(this@OnboardingViewModel) }
    }

    fun openSignIn() {
        viewModelScope.launch { ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.openSignIn(this@OnboardingViewModel) }
    }

}
