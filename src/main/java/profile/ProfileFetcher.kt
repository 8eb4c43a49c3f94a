package profile

import app.profile.service.ProfileService

import app.catalog.domain.PromoRequest

class ProfileFetcher(private val profileRepository: ProfileService) : PromoRequest {
    /**
     * Asks ProfileService whether a session is active; the interface reports only completion.
     */
    override suspend fun load() {
        profileRepository.hasSession()
    }
}
