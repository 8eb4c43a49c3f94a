package chat.usecases

import app.profile.service.ProfileService
import chat.model.ChatProfile

/** The call request's form filled from the user's profile: name and phone (empty for a guest). */
class ProfileRequestCallDataSource(private val profileService: ProfileService) : RequestCallDataSource {
    override suspend fun fetchRequestCallInfo(): ChatProfile {
        val profile = profileService.loadProfile()
        return ChatProfile(profile?.firstName.orEmpty(), profile?.phone.orEmpty())
    }
}
