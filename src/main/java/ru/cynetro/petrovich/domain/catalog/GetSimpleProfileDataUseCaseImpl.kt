/*
 * Maps the profile loaded from ProfileService into a SimpleProfile of name, phone and email.
 */
package ru.cynetro.petrovich.domain.catalog

import catalogusecases.GetSimpleProfileDataUseCase
import app.model.SimpleProfile
import app.profile.service.ProfileService

class GetSimpleProfileDataUseCaseImpl(
    private val profileRepository: ProfileService
) : GetSimpleProfileDataUseCase {
    override suspend fun execute(): SimpleProfile {
        val profile = profileRepository.loadProfile()
        // A null profile or null field becomes an empty string, so the result holds no nulls; name
        // is taken from firstName alone.
        return SimpleProfile(
            name = profile?.firstName ?: "",
            phone = profile?.phone ?: "",
            email = profile?.email ?: ""
        )
    }
}
