/*
 * Retrofit interface fetching the chat user profile, where isDev becomes the is_dev query
 * parameter.
 */
package network.api

import api.request.ApiChatUserInfo
import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WebimProfileApi {
    /**
     * Retrofit leaves a null isDev out of the query string.
     */
    @GET("user/v1.1/profiles/webim")
    suspend fun getProfile(@Query("is_dev") isDev: Boolean?): ApiFullResponse<
            ApiChatUserInfo>
}
