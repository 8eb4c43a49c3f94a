/*
 * Use case that takes no parameters and, when executed, asks the injected profile service to reset
 * the profile, returning nothing.
 */
package ru.cynetro.petrovich.main.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SetOnboardingLocationPermissionShowUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        profileRepository.resetProfile()
    }
}
