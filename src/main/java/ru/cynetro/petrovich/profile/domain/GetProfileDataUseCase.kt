/*
 * Returns the profile loaded from the profile service and throws IllegalStateException when none
 * is stored, so a profile must be stored first, for example by GetProfileFromApiUseCase.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Profile
import validation3.NoParams

class GetProfileDataUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, Profile>() {

    override suspend fun execute(parameters: NoParams): Profile {
        val profile = profileRepository.loadProfile()
        if(profile != null) return profile
        else error("GetProfileDataUseCase profile must be stored")
    }

}
