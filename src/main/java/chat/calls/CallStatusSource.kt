package chat.calls

import chat.model.ChatUserInfo

/** The chat visitor's profile (the Webim profile endpoint), sent to the chat for a signed-in user. */
interface CallStatusSource {
    suspend fun getCallStatus(isDev: Boolean): ChatUserInfo
}
