/*
 * Retrofit interface for callback orders, where one call fetches intervals and the other posts the
 * request parameters as the JSON body.
 */
package network.api

import api.request.ApiRequestCallData
import responses.ApiFullResponse
import app.requestcall.RequestCallParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CallbackApi {
    @GET("call-order/v1.1/callbacks/intervals")
    suspend fun getCallbackIntervals(): ApiFullResponse<ApiRequestCallData>

    /**
     * Declared with no return type, so it returns Unit.
     */
    @POST("call-order/v1.1/callbacks")
    suspend fun postCallback(@Body params: RequestCallParams)
}
