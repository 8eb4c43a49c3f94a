/*
 * Picks the screen shown after the splash. It first refreshes the token, then waits for three
 * things running in parallel: the minimum splash delay, the settings load and the storage clear.
 * It then checks onboarding, city and notification state in a fixed order and returns an
 * OnboardingState. All work runs in one coroutineScope, so if any child fails, the rest are
 * cancelled and the error comes out of execute.
 */
package ru.cynetro.petrovich.onboarding.domain

import app.profile.data.ProfileInteractor
import app.profile.service.ProfileService
import app.wiring.NotificationPermissionManager
import domain.estimates.ClearTordeTecUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.settings.domain.GetSettingsUseCase
import session2.SessionStorage
import validation3.NoParams

class SplashUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val authorizedManager: SessionStorage,
    private val onboardingRepository: ProfileInteractor,
    private val profileRepository: ProfileService,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val clearTordeTecStorageUseCase: ClearTordeTecUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase
) : UseCaseUnary<SplashUseCase.Params, OnboardingState>() {

    /**
     * Carries the rationale flag, which is passed unchanged to the notification check.
     */
    data class Params(
        val needShowRequestPermissionRationale: Boolean
    )

    public override suspend fun execute(params: SplashUseCase.Params): OnboardingState {
        return coroutineScope {
            // The delay starts before the token update, so the update's time counts toward the
            // minimum splash time instead of adding to it.
            val splashDelay = async {
                delay(appInfoRepository.minimumDelay())
            }
            // Runs before the loading jobs, so the settings are fetched with the updated token.
            updateTokenUseCase.execute(NoParams)
            // Results are discarded and execution resumes when the slowest job ends. For example,
            // a 1000 ms delay with 300 ms loads waits about 1000 ms.
            joinAll(
                splashDelay,
                async { getSettingsUseCase.execute(NoParams) },
                async { clearTordeTecStorageUseCase.execute(NoParams) }
            )
            // The first matching branch wins, so a user without the onboarding flag goes to
            // onboarding even with no city, and the later checks never run.
            when {
                // isProfileFilled is the interactor's onboarding-shown flag.
                !onboardingRepository.isProfileFilled() -> {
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
        }
    }

    /**
     * Any non-null city ID counts as selected; its value is not checked.
     */
    private suspend fun isLocalCitySelected() = profileRepository.getCityId() != null

    /**
     * The prompt is shown only to users not yet subscribed. isSubscribed is queried only when the
     * manager says the onboarding should show (notifications off, and the prompt never dismissed
     * or the rationale due).
     */
    private suspend fun needShowRequestPermissionNotificationsOnboarding(needShowRequestPermissionRationale: Boolean) =
            notificationPermissionManager.onBackPressed(needShowRequestPermissionRationale)
        && !profileRepository.isSubscribed()
}
