/*
 * Gives the notification prompt's screen two actions: setOnboardingPassed hands the work to a
 * top-level helper imported as storeOnboardingPassed, and openDashboard passes the main
 * destination of the onboarding's out destinations to the base class's navigate.
 */
package notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding.ui.OnboardingOutDestinations
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.main.domain.SetRequestPermissionNotificationsOnboardingPassedUseCase
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.setOnboardingPassed as storeOnboardingPassed

/** The notification prompt of the onboarding: records it as passed and leaves for the dashboard. */
class RequestPermissionNotificationsOnboardingViewModel(
    val setRequestPermissionNotificationsOnboardingPassedUseCase: SetRequestPermissionNotificationsOnboardingPassedUseCase,
    private val outDestinations: OnboardingOutDestinations,
) : BaseViewModel() {

    fun setOnboardingPassed() {
        // Launched in viewModelScope, so clearing the view model cancels the store; the helper is
        // given this view model itself, whose use case is public.
        viewModelScope.launch { storeOnboardingPassed(this@RequestPermissionNotificationsOnboardingViewModel) }
    }

    fun openDashboard() = navigate(outDestinations.getMainDestination())
}
