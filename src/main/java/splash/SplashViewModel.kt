package splash

import app.viewholder.SingleLiveEvent
import appinfo.usecase.AppInfoUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.onboarding.domain.OnboardingState
import ru.cynetro.petrovich.onboarding.domain.SplashUseCase
import util.result.Result2

/**
 * splashOutDestinations is public because SplashClickListener reads debugDestination from it
 * directly.
 */
class SplashViewModel(
    private val splashUseCase: SplashUseCase,
    val splashOutDestinations: SplashOutDestinations,
    val splashInDestinations: SplashRouter,
    private val isDebugButtonEnabledUseCase: AppInfoUseCase
) : BaseViewModel() {

    /**
     * Each mutable holder is exposed as the same object below, so views observe exactly what this
     * view model posts.
     */
    private val mutableSplashState = SingleLiveEvent<Result2<OnboardingState>>()
    val splashState: SingleLiveEvent<Result2<OnboardingState>> = mutableSplashState

    private val mutableDebugButtonEnabled = SingleLiveEvent<Result2<Boolean>>()
    val debugButtonEnabled: SingleLiveEvent<Result2<Boolean>> = mutableDebugButtonEnabled

    private val mutableOnboardingEvent = SingleLiveEvent<Unit>()
    val onboardingEvent: SingleLiveEvent<Unit> = mutableOnboardingEvent
}
