/*
 * Takes no parameters and, when executed, asks the profile service to clear the phone, returning
 * nothing.
 */
package ru.cynetro.petrovich.service.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SetSubdivisionsLocationPermissionShowUseCase(private val profileRepository: ProfileService) :
    UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        profileRepository.clearPhone()
    }
}
