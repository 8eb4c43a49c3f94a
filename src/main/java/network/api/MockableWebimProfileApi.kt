/*
 * Implements WebimProfileApi by passing getProfile and its isDev flag straight to the real
 * service.
 */
package network.api

import api.request.ApiChatUserInfo
import responses.ApiFullResponse
import ru.cynetro.petrovich.chat.data.remote.MockChatApiService

class MockableWebimProfileApi(
    apiService: WebimProfileApi,
    mockApiService: MockChatApiService
) : WebimProfileApi {
    private val realApi = apiService

    /**
     * isDev reaches the real call unchanged, including when it is null.
     */
    override suspend fun getProfile(isDev: Boolean?): ApiFullResponse<ApiChatUserInfo> =
        realApi.getProfile(isDev)
}
