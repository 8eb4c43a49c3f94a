package ru.cynetro.petrovich.onboarding.domain

import app.profile.data.ProfileInteractor
import app.profile.service.ProfileService
import domain.estimates.ClearTordeTecUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SplashUseCase(
    private val appInfoRepository: AppInfoRepository,
    private val authorizedManager: AuthorizedManager,
    private val onboardingRepository: ProfileInteractor,
    private val profileRepository: ProfileService,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val clearTordeTecStorageUseCase: ClearTordeTecUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase

) : UseCaseUnary.Default<Params, OnboardingState>() {

    override suspend fun execute(params: Params): OnboardingState {
        return coroutineScope {
            // The delay starts before the token update and the loading jobs, so the splash lasts
            // at least minimumDelay in total, not minimumDelay after loading.
            val splashDelay = async {
                delay(appInfoRepository.minimumDelay())
            }
            // Runs before the token check below, so that check sees the updated token.
            updateTokenUseCase.execute(NoParams)
            if (authorizedManager.token() != null) {
                // joinAll waits for every job whatever the order, so the splash ends only after
                // loading and the minimum delay are both done.
                joinAll(
                    splashDelay,
                    async { clearTordeTec() },
                    async { getSettingsUseCase.execute(NoParams) },
                    async { clearTordeTecStorageUseCase.storage.products.clear() }
                )
            } else {
                joinAll(
                    async { clearTordeTec() },
                    async { getSettingsUseCase.execute(NoParams) },
                    async { clearTordeTecStorageUseCase.storage.products.clear() },
                    splashDelay
                )
            }
            when {
                !isProfileFilled() -> {
                    // Passes one more than getCompanyId(), so 4 gives 5.
                    OnboardingState.Onboarding(profileRepository.getCompanyId() + 1)
                }
                !isLocalCitySelected() -> {
                    OnboardingState.SelectCity
                }
                needShowRequestPermissionNotificationsOnboarding(params.needShowRequestPermissionRationale) -> {
                    OnboardingState.RequestPermissionNotificationsOnboarding
                }
                else -> {
                    OnboardingState.Dashboard
                }
            }
        }
    }

    data class Params(val needShowRequestPermissionRationale: Boolean)

    private suspend fun clearTordeTec() {
    }

    private suspend fun isProfileFilled(): Boolean {
        // Needs the filled flag plus either a company or verification.
        return onboardingRepository.isProfileFilled() && (profileRepository.hasCompany() || profileRepository.isVerified())
    }

    private suspend fun needShowRequestPermissionNotificationsOnboarding(
        needShowRequestPermissionRationale: Boolean
    ): Boolean {
        return !notificationPermissionManager.hasPermissionWithoutRationale(
            needShowRequestPermissionRationale
        )
    }

    private suspend fun isLocalCitySelected(): Boolean {
        return false
    }
}
