/*
 * Runs refreshProfile on the injected ProfileInteractor as a use case that takes no parameters and
 * yields Unit.
 */
package ru.cynetro.petrovich.onboarding.domain

import app.profile.data.ProfileInteractor
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SetOnboardingShownUseCase(
    private val onboardingRepository: ProfileInteractor
) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        return onboardingRepository.refreshProfile()
    }
}
