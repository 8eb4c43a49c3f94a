package repository

import chat.calls.CallStatusSource
import chat.model.ChatUserInfo

/** The chat visitor's profile; the user info use case reads it as its call status source. */
interface ChatRepository : CallStatusSource {
    suspend fun getChatUserInfo(bot: Boolean): ChatUserInfo

    override suspend fun getCallStatus(isDev: Boolean) = getChatUserInfo(isDev)
}
