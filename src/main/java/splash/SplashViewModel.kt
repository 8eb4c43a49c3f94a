/*
 * Splash view model that holds the splash use case, the in and out destinations and the app info
 * use case. It exposes three single-fire events: the onboarding state result, the debug-button
 * result and a plain onboarding signal.
 */
package splash

import app.viewholder.SingleLiveEvent
import appinfo.usecase.AppInfoUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.onboarding.domain.OnboardingState
import ru.cynetro.petrovich.onboarding.domain.SplashUseCase
import util.result.Result2

class SplashViewModel(
    val splashUseCase: SplashUseCase,
    val splashOutDestinations: SplashOutDestinations,
    val splashInDestinations: SplashRouter,
    val isDebugButtonEnabledUseCase: AppInfoUseCase
) : BaseViewModel() {

    /**
     * Each public field refers to the same event object as its mutable twin, so a value posted
     * through either one reaches the same observers.
     */
    val mutableSplashState = SingleLiveEvent<Result2<OnboardingState>>()
    val splashState: SingleLiveEvent<Result2<OnboardingState>> = mutableSplashState

    val mutableDebugButtonEnabled = SingleLiveEvent<Result2<Boolean>>()
    val debugButtonEnabled: SingleLiveEvent<Result2<Boolean>> = mutableDebugButtonEnabled

    val mutableOnboardingEvent = SingleLiveEvent<Unit>()
    val onboardingEvent: SingleLiveEvent<Unit> = mutableOnboardingEvent
}
