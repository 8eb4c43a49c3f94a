/*
 * Retrofit endpoints for refreshing a token and starting a mobile session. Both are POSTs that
 * send a nonce and a time as query parameters and decode the reply as TokenErrorStringResponse.
 */
package session3

import app.auth.model.RefreshTokenParams
import api.response.token.TokenErrorStringResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionApi {
    /**
     * Only refreshToken carries a JSON body, the RefreshTokenParams. With a suspend function,
     * Retrofit throws on a non-2xx reply instead of returning it.
     */
    @POST("session/v2.1/refresh/token")
    suspend fun refreshToken(
        @Query("nonce") checksum: String,
        @Query("time") timestamp: Long,
        @Body refreshTokenParams: RefreshTokenParams
    ): TokenErrorStringResponse

    @POST("session/v2.1/init/mobile")
    suspend fun initMobileSession(
        @Query("nonce") checksum: String,
        @Query("time") timestamp: Long
    ): TokenErrorStringResponse
}
