package chatusecases

import chat.model.ChatProfile

/** The user's name and phone for the chat's forms. */
interface GetChatProfileDataUseCase {
    suspend fun execute(): ChatProfile
}
