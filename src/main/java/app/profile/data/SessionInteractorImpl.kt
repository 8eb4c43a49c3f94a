/*
 * Calls the session API for tokens and signs each request with a checksum computed from the
 * current time in seconds. Both methods read the clock once and pass that one value as the
 * timestamp and as the checksum input, so the two always describe the same moment.
 */
package app.profile.data

import app.auth.model.RefreshTokenParams
import app.network.ResponseDecoder
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import session3.SessionApi
import api.response.token.TokenErrorStringResponse

class SessionInteractorImpl(
    private val timestampHelper: TimestampHelper,
    private val sessionApiService: SessionApi
) : SessionInteractor {

    override suspend fun startSession(refreshToken: String?): TokenErrorStringResponse {
        // The time is read only once, so the checksum and the timestamp cannot fall on different
        // seconds.
        val currentTimeSeconds = timestampHelper.currentTimeSeconds()
        return sessionApiService.refreshToken(
            checksum = ResponseDecoder.digitChecksum(currentTimeSeconds),
            timestamp = currentTimeSeconds,
            refreshTokenParams = RefreshTokenParams(refreshToken)
        )
    }

    override suspend fun refreshSession(): TokenErrorStringResponse {
        val currentTimeSeconds = timestampHelper.currentTimeSeconds()
        return sessionApiService.initMobileSession(
            checksum = ResponseDecoder.digitChecksum(currentTimeSeconds),
            timestamp = currentTimeSeconds
        )
    }
}
