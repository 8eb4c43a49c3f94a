/*
 * Obtains session credentials and stores them: execute picks a mode from what is already stored,
 * and updateToken sends the matching request through the session interactor, copies a successful
 * response into the session storage and returns success as a Boolean. A failed refresh-mode
 * attempt retries once in init mode, while an init-mode failure returns false.
 */
package ru.cynetro.petrovich.onboarding.domain

import logging.ErrorLogger
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonnetwork.data.interceptors.UpdateTokenMode
import app.profile.data.SessionInteractor
import session2.SessionStorage
import validation3.NoParams
import kotlin.coroutines.cancellation.CancellationException

class UpdateTokenUseCase(
    private val authorizedManager: SessionStorage,
    private val sessionRepository: SessionInteractor
) : UseCaseUnary<NoParams, Boolean>() {

    override suspend fun execute(params: NoParams): Boolean {
        // A null session id or a null or blank token selects INIT; a token of only spaces still
        // counts as blank even when a session id is present.
        return if (authorizedManager.sessionId == null || authorizedManager.token.isNullOrBlank()) {
            ErrorLogger.setTag(LOG_TAG)
            ErrorLogger.log("INIT 1")

            updateToken(UpdateTokenMode.INIT)
        } else {
            ErrorLogger.setTag(LOG_TAG)
            ErrorLogger.log("REFRESH start")
            updateToken(UpdateTokenMode.REFRESH)
        }
    }

    suspend fun updateToken(mode: UpdateTokenMode): Boolean {
        // Any failure of the request is handled like an unsuccessful response
        val tokenErrorStringResponse = try {
            when (mode) {
                UpdateTokenMode.INIT -> {
                    sessionRepository.refreshSession()
                }
                UpdateTokenMode.REFRESH -> {
                    sessionRepository.startSession(
                        refreshToken = authorizedManager.refreshToken,
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a failed
            // request by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            null
        }
        // A request that threw (null here) and an unsuccessful response both take the else branch.
        return if (tokenErrorStringResponse?.isSuccessful() == true) {
            val tokenData = tokenErrorStringResponse.data
            // Every field is assigned through tokenData?., so a successful response with null data
            // sets each of them to null.
            authorizedManager.apply {
                sessionId = tokenData?.sessionId
                token = tokenData?.token
                setLastSyncAt(tokenData?.ttl)
                userId = tokenData?.expiredTs
                refreshToken = tokenData?.refreshToken
                createdAt = tokenData?.refreshTtl
                expiresAt = tokenData?.refreshExpiredTs
            }
            if (mode == UpdateTokenMode.INIT) authorizedManager.clearSession()
            true
        } else {
            if (mode == UpdateTokenMode.REFRESH) {
                ErrorLogger.setTag(LOG_TAG)
                ErrorLogger.log("INIT 2")

                // INIT never recurses, so one call makes at most two requests.
                updateToken(UpdateTokenMode.INIT)
            } else {
                false
            }
        }
    }

    companion object {
        private const val LOG_TAG = "abgrhuvdfjnk"
    }
}
