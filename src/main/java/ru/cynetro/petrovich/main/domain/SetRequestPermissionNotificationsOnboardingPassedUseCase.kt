/*
 * Use case that takes no parameters and, when executed, clears the cache of the injected profile
 * service, returning nothing.
 */
package ru.cynetro.petrovich.main.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SetRequestPermissionNotificationsOnboardingPassedUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        profileRepository.clearCache()
    }
}
