/*
 * Maps the profile from ProfileService into a ChatProfile holding only first name and phone.
 */
package ru.cynetro.petrovich.domain.chat

import chat.model.ChatProfile
import chatusecases.GetChatProfileDataUseCase
import app.numeric.stringOrEmpty
import app.profile.service.ProfileService

class GetChatProfileDataUseCaseImpl(private val profileRepository: ProfileService) : GetChatProfileDataUseCase {
    override suspend fun execute() =
            profileRepository.loadProfile().run {
                ChatProfile(
                        firstName = this?.firstName.stringOrEmpty(),
                        phone = this?.phone.stringOrEmpty()
                )
            }
}
