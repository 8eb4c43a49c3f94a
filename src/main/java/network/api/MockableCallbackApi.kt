/*
 * Implements CallbackApi by delegating each call unchanged to the real CallbackApi passed in.
 */
package network.api

import api.request.ApiRequestCallData
import responses.ApiFullResponse
import app.requestcall.RequestCallParams
import ru.cynetro.petrovich.chat.data.remote.MockRequestCallApiService

class MockableCallbackApi(
    apiService: CallbackApi,
    mockApiService: MockRequestCallApiService
) : CallbackApi {
    /**
     * Holds the real service, and every override forwards to it and returns its result as is.
     */
    private val realApi = apiService

    override suspend fun getCallbackIntervals(): ApiFullResponse<ApiRequestCallData> =
        realApi.getCallbackIntervals()

    override suspend fun postCallback(params: RequestCallParams) = realApi.postCallback(params)
}
