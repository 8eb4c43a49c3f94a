package profile

import app.profile.service.ProfileService

import app.catalog.domain.PromoRequest

class ProfileFetcher(private val profileRepository: ProfileService) : PromoRequest {
    /**
     * The load result is whether ProfileService reports an active session.
     */
    override suspend fun load() = profileRepository.hasSession()
}
