/*
 * Loads the chat user profile from the remote API and copies each of its fields into a
 * ChatUserInfo, passing every one through stringOrEmpty.
 */
package ru.cynetro.petrovich.chat.data.repository

import chat.model.ChatUserInfo
import app.di.ChatUserInfoMapper
import network.api.WebimProfileApi
import app.numeric.stringOrEmpty
import repository.ChatRepository

class ChatRepositoryImpl(
    private val apiService: WebimProfileApi,
    private val chatUserInfoMapper: ChatUserInfoMapper
) : ChatRepository {

    override suspend fun getChatUserInfo(bot: Boolean): ChatUserInfo {
        // A non-bot request passes null rather than false, so the flag is left unset in that call.
        val apiResponse = apiService.getProfile(if (bot) true else null)
        return with(apiResponse.data) {
            ChatUserInfo(
                displayName = displayName.stringOrEmpty(),
                email = email.stringOrEmpty(),
                id = id.stringOrEmpty(),
                info = info.stringOrEmpty(),
                login = login.stringOrEmpty(),
                crc = crc.stringOrEmpty()
            )
        }
    }
}
