/*
 * Marks the end of the sign-in or sign-up flow by clearing the stored city in the profile service.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SignInOrUpFlowCompletedUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        profileRepository.clearCity()
    }
}
