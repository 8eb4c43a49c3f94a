/*
 * Runs clearEmail on the injected ProfileService as a use case that takes no parameters and yields
 * Unit.
 */
package ru.cynetro.petrovich.onboarding.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SetUserRefusedSignInUseCase(
    private val profileRepository: ProfileService
): UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        return profileRepository.clearEmail()
    }
}
