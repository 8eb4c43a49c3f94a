/*
 * Stores a profile in three steps, in this order: the profile's id is set as the email through
 * setEmail, the profile is saved, and the session is cleared. NoParams is returned as a unit-like
 * result.
 */
package ru.cynetro.petrovich.profile.domain

import validation3.NoParams
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Profile

class StoreProfileUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<StoreProfileUseCase.Params, NoParams>() {
    override suspend fun execute(params: Params): NoParams {
        profileRepository.setEmail(params.profile.id.toString())
        profileRepository.saveProfile(params.profile)
        profileRepository.clearSession()
        return NoParams
    }

    data class Params(
        val profile: Profile
    )
}
