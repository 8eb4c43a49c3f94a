/*
 * Declares the two calls that obtain a token response from the session API.
 */
package app.profile.data

import api.response.token.TokenErrorStringResponse

interface SessionInteractor {

    suspend fun startSession(refreshToken: String?): TokenErrorStringResponse

    suspend fun refreshSession(): TokenErrorStringResponse
}
