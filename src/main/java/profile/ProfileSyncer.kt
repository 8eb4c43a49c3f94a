/*
 * Each execute call runs a logout through ProfileService and returns what logout returns.
 */
package profile

import app.profile.service.ProfileService

import app.catalog.domain.SuspendLoader

class ProfileSyncer(private val profileRepository: ProfileService) : SuspendLoader {
    override suspend fun execute() = profileRepository.logout()
}
