/*
 * Fetches the profile and saves it through StoreProfileUseCase before returning it, so later reads
 * of the stored profile see this data.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Profile
import validation3.NoParams

class GetProfileFromApiUseCase(
        private val profileRepository: ProfileService,
        private val storeProfileUseCase: StoreProfileUseCase
) : UseCaseUnary<NoParams, Profile>() {

    override suspend fun execute(parameters: NoParams): Profile {
        // A null profile throws IllegalArgumentException before anything is stored.
        val userProfile = requireNotNull(profileRepository.getProfile())
        storeProfileUseCase.execute(StoreProfileUseCase.Params(userProfile))
        return userProfile
    }

}
