package ru.cynetro.petrovich.onboarding.domain

import app.profile.data.ProfileInteractor
import app.profile.service.ProfileService
import domain.estimates.ClearTordeTecUseCase
import kotlinx.coroutines.coroutineScope
import notifications.NotificationPermissionSingletonManager
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.settings.domain.GetSettingsUseCase
import session2.SessionStorage
import java.util.Date

/**
 * Picks the first screen shown after the splash.
 */
class SplashUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val authorizedManager: SessionStorage,
    private val onboardingRepository: ProfileInteractor,
    private val profileRepository: ProfileService,
    private val notificationPermissionManager: NotificationPermissionSingletonManager,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val clearTordeTecStorageUseCase: ClearTordeTecUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase
) : UseCaseUnary<SplashUseCase.Params, OnboardingState>() {

    data class Params(
        val needShowRequestPermissionRationale: Boolean
    )

    public override suspend fun execute(params: SplashUseCase.Params): OnboardingState {
        return coroutineScope {
            // The first matching branch wins, so the order sets the priority: onboarding, then
            // city selection, then the notification prompt. Dashboard is returned only when none
            // apply.
            val startDestination = when {
                !onboardingRepository.isOnboardingShowed() -> {
                    OnboardingState.Onboarding(initialPage = 0)
                }
                !isLocalCitySelected() -> {
                    OnboardingState.SelectCity
                }
                needShowRequestPermissionNotificationsOnboarding(params.needShowRequestPermissionRationale) -> {
                    OnboardingState.RequestPermissionNotificationsOnboarding
                }
                else -> OnboardingState.Dashboard
            }
            // Runs after the destination is chosen, on every launch whatever the destination, with
            // the current time. If it throws, no destination is returned.
            clearTordeTecStorageUseCase.execute(ClearTordeTecUseCase.Params(Date()))
            startDestination
        }
    }

    private suspend fun isLocalCitySelected() = profileRepository.getCity() != null

    /**
     * The prompt is shown only to users not yet subscribed. isSubscribed is queried only when the
     * manager says the onboarding should show.
     */
    private suspend fun needShowRequestPermissionNotificationsOnboarding(needShowRequestPermissionRationale: Boolean) =
            notificationPermissionManager.shouldShowOnboarding(needShowRequestPermissionRationale)
        && !profileRepository.isSubscribed()
}
