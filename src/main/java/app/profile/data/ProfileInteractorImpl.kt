/*
 * Implements ProfileInteractor as a thin pass-through. Each method makes one ProfileService call
 * with the same arguments and returns its result unchanged, so all profile state lives in that
 * service.
 */
package app.profile.data

import app.profile.service.ProfileService

class ProfileInteractorImpl(
    private val profileRepository: ProfileService
) : ProfileInteractor {

    override suspend fun selectItem(cityId: Int) {
        profileRepository.setCityId(cityId)
    }

    override suspend fun refreshProfile() {
        profileRepository.refreshProfile()
    }

    override suspend fun isProfileFilled(): Boolean {
        return profileRepository.isProfileComplete()
    }
}
