package session3

import Sa.a_2
import Sa.o_2
import Sa.t_2
import app.auth.model.RefreshTokenParams
import api.response.token.TokenErrorStringResponse

interface SessionApi {
    /**
     * Both calls send a nonce and a time; only refresh also sends a body.
     */
    @o_2("session/v2.1/refresh/token")
    suspend fun refreshToken(
        @t_2("nonce") nonce: String,
        @t_2("time") time: Long,
        @a_2 refreshTokenParams: RefreshTokenParams
    ): TokenErrorStringResponse

    /**
     * Takes no body, unlike refreshToken, but returns the same response type.
     */
    @o_2("session/v2.1/init/mobile")
    suspend fun initMobileSession(
        @t_2("nonce") nonce: String,
        @t_2("time") time: Long
    ): TokenErrorStringResponse
}
