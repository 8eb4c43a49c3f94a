/*
 * Fake profile API: after a one-second delay it returns a fixed OK response whose only payload is
 * a crc picked by the bot flag.
 */
package ru.cynetro.petrovich.chat.data.remote

import api.request.ApiChatUserInfo
import kotlinx.coroutines.delay
import network.api.WebimProfileApi
import app.numeric.booleanOrDefault
import responses.ApiFullResponse
import status.ApiResponseStatus

class MockChatApiService : WebimProfileApi {

    /**
     * bot is read through booleanOrDefault(false), and only when that yields true is the first crc
     * constant returned.
     */
    override suspend fun getChatUserInfo(bot: Boolean?): ApiFullResponse<ApiChatUserInfo> {
        delay(1000)
        return ApiFullResponse(
            status = ApiResponseStatus(
                code = 200,
                message = "OK"
            ),
            compatible = true,
            cmsVersion = "ok",
            null,
            null,
            data = ApiChatUserInfo(
                crc = if (bot.booleanOrDefault(false)) "4626cb90bcd98409b4a426ce5dfa9c0e" else "8aebdab49cb50f4a14ea96ff0a7b0158",
            )
        )
    }


}
