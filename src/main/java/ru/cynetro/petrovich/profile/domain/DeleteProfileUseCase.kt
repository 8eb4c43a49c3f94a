/*
 * Runs three steps in order: it sends the comment through the profile service's updateEmail,
 * performs the injected reset action, then triggers the refresh.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import app.usecases.Refreshable
import app.usecases.ResettableAction
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class DeleteProfileUseCase(
    val profileRepository: ProfileService,
    val globalLocalLogoutUseCase: ResettableAction,
    val fetchProfileExtraDataAfterSignIn: Refreshable,
) : UseCaseUnary<DeleteProfileUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        // If this call throws, the exception propagates and neither the reset nor the refresh
        // runs.
        profileRepository.updateEmail(params.comment)
        globalLocalLogoutUseCase.perform()
        fetchProfileExtraDataAfterSignIn.refresh()
    }

    data class Params(val comment: String?)
}
