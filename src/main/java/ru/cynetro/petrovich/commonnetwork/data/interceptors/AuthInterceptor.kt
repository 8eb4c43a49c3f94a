/*
 * Adds session headers, common headers and a pet_case=camel query parameter to outgoing HTTP
 * calls, and keeps the stored session fresh along the way. Before an ordinary call, it renews the
 * session when none is stored or the stored expiry has passed. On a 401 or 406 reply it renews
 * again and retries once. updateToken does the renewal through the same chain, writes the new
 * values into SessionStorage, and falls back from refresh to a new session when refresh fails.
 * Calls to the init and refresh endpoints only get headers, so they never trigger renewal.
 */
package ru.cynetro.petrovich.commonnetwork.data.interceptors

import android.annotation.SuppressLint
import app.auth.model.RefreshTokenParams
import com.google.gson.Gson
import app.coroutines.SuspendDispatcher
import java.net.HttpURLConnection
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import network.digitChecksum
import app.numeric.epochToLocalDate
import app.numeric.longOrZero
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import session2.SessionStorage
import app.theme.ThemeProvider
import api.response.token.TokenErrorStringResponse

class AuthInterceptor(
    private val authorizedManager: SessionStorage,
    private val appInfoRepository: AppInfoRepository,
    private val endpointRepository: EndpointRepository,
    private val dispatcherProvider: ThemeProvider,
    private val clearSessionUseCase: SuspendDispatcher,
    private val timestampHelper: TimestampHelper,
) : Interceptor {


    /**
     * Adds whichever of the session id and the non-blank token is stored. addHeader appends, so a
     * retry must remove these headers first.
     */
    private fun Request.Builder.addSessionHeaders(): Request.Builder {
        val sessionId = authorizedManager.sessionId
        val accessToken = authorizedManager.token

        if (sessionId != null && !accessToken.isNullOrBlank()) {
            this.addHeader("pet-session-id", sessionId.toString())
            this.addHeader("pet-auth-token", accessToken)
        } else if (sessionId != null) {
            this.addHeader("pet-session-id", sessionId.toString())
        } else if (!accessToken.isNullOrBlank()) {
            this.addHeader("pet-auth-token", accessToken)
        }
        return this
    }

    /**
     * header replaces any existing value, so calling this twice on one builder leaves one copy of
     * each header.
     */
    private fun Request.Builder.addCommonHeaders() {
        this.header("Accept", "application/json; charset=utf-8")
        this.header("pet-did", appInfoRepository.getDefaultDeviceUuid())
    }

    @SuppressLint("HardwareIds")
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url.encodedPath
        val originalRequestBuilder = originalRequest.newBuilder()

        val method = originalRequest.method
        val body = originalRequest.body


        // Only the path is matched, so any URL whose path contains this segment is passed on
        // without session headers or renewal.
        if (url.contains("session/v2.1/init/mobile")) {
            originalRequestBuilder.addCommonHeaders()

            val httpUrlBuilder = originalRequest.url.newBuilder()
            httpUrlBuilder.setQueryParameter("pet_case", "camel")
            originalRequestBuilder.url(
                httpUrlBuilder.build()
            )

            originalRequestBuilder.method(method, body)
            val request = originalRequestBuilder.build()
            return chain.proceed(request)
        }

        // Refresh calls carry the current session headers but never start another renewal.
        if (url.contains("session/v2.1/refresh/token")) {
            originalRequestBuilder.addSessionHeaders()
            originalRequestBuilder.addCommonHeaders()

            val httpUrlBuilder = originalRequest.url.newBuilder()
            httpUrlBuilder.setQueryParameter("pet_case", "camel")
            originalRequestBuilder.url(
                httpUrlBuilder.build()
            )

            originalRequestBuilder.method(method, body)
            val request = originalRequestBuilder.build()
            return chain.proceed(request)
        }

        // One request at a time checks and renews the session, so parallel requests don't each
        // start one and store a session id beside another one's token
        synchronized(authorizedManager) {
            val sessionId = authorizedManager.sessionId
            val accessToken = authorizedManager.token
            if (sessionId != null && !accessToken.isNullOrBlank()) {
                val now = LocalDate.now()
                // The expiry is kept in userId as seconds, written from expiredTs by updateToken;
                // for example, 1000 becomes 1,000,000 ms. If longOrZero gives 0, every current
                // time exceeds it and renewal runs.
                val expiredAtMillis = authorizedManager.userId.longOrZero() * 1000L

                if (System.currentTimeMillis() > expiredAtMillis) {
                    // createdAt holds refreshTtl in seconds. Once today's date is past that day, a
                    // new session is started instead of a refresh. The comparison is by calendar
                    // date, so that day itself still counts as refreshable.
                    val refreshTtlDate =
                        (authorizedManager.createdAt.longOrZero() * 1000L).epochToLocalDate()
                    if (now.isAfter(refreshTtlDate)) {
                        updateToken(chain, UpdateTokenMode.INIT)
                    } else {
                        updateToken(chain, UpdateTokenMode.REFRESH)
                    }
                }
            } else {
                // A missing id or a blank token means there is no session to refresh, so a new one
                // is started.
                updateToken(chain, UpdateTokenMode.INIT)
            }
        }


        // The renewal result is not checked. The call goes out with whatever session values are
        // stored now, possibly none.
        originalRequestBuilder.addSessionHeaders()
        originalRequestBuilder.addCommonHeaders()

        val httpUrlBuilder = originalRequest.url.newBuilder()
        httpUrlBuilder.setQueryParameter("pet_case", "camel")
        originalRequestBuilder.url(
            httpUrlBuilder.build()
        )

        originalRequestBuilder.method(method, body)
        val request = originalRequestBuilder.build()
        val response = chain.proceed(request)

        when (response.code) {
            // Both codes are handled as an authorization failure. The first body is closed before
            // any retry so that response is released.
            HttpURLConnection.HTTP_UNAUTHORIZED, 406 -> {
                response.body?.closeQuietly()

                // The session may have been updated above, so read it again
                val currentSessionId = authorizedManager.sessionId
                val currentAccessToken = authorizedManager.token
                // When the stored expiry has not passed, success is null. No retry happens, the
                // session-clearing dispatch below runs, and the first response is returned.
                val success = if (currentSessionId == null || currentAccessToken.isNullOrBlank()) {
                    updateToken(chain, UpdateTokenMode.INIT)
                } else {
                    val now = LocalDate.now()
                    val expiredAtMillis = authorizedManager.userId.longOrZero() * 1000L

                    if (System.currentTimeMillis() > expiredAtMillis) {
                        val refreshTtlDate =
                            (authorizedManager.createdAt.longOrZero() * 1000L).epochToLocalDate()
                        if (refreshTtlDate?.let { now.isAfter(it) } == true) {
                            updateToken(chain, UpdateTokenMode.INIT)
                        } else {
                            updateToken(chain, UpdateTokenMode.REFRESH)
                        }
                    } else {
                        null
                    }
                }

                if (success == true) {
                    // The builder still holds the headers from the first attempt, so they are
                    // removed before the renewed values are added.
                    val newRequest = originalRequestBuilder.removeHeader("pet-session-id")
                        .removeHeader("pet-auth-token").addSessionHeaders().build()
                    // Only one retry is made. A second 401 dispatches clearSessionUseCase with
                    // uiDispatcher and blocks this thread until it finishes. The retried response
                    // is returned either way, also when the dispatch throws.
                    val newResponse = chain.proceed(newRequest)
                    return try {
                        return when (newResponse.code) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                runBlocking {
                                    clearSessionUseCase.dispatch(
                                        dispatcherProvider.uiDispatcher()
                                    )
                                }
                                newResponse
                            }

                            else -> newResponse
                        }
                    } catch (e: Exception) {
                        newResponse
                    }
                } else {
                    // Renewal failed or was skipped, so the session-clearing dispatch runs and
                    // blocks this network thread. Its errors are swallowed, and the first response
                    // is returned.
                    try {
                        runBlocking {
                            clearSessionUseCase.dispatch(
                                dispatcherProvider.uiDispatcher()
                            )
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }

            else -> {
                // ignore
            }
        }

        return response
    }

    /**
     * Calls the init or refresh endpoint, built from getReleaseUrl, through the rest of the chain
     * instead of the app's request. It returns true when the parsed reply reports success and its
     * values are stored. A failed refresh turns into one init attempt, and a failed init returns
     * false without recursing further.
     */
    private fun updateToken(
        chain: Interceptor.Chain,
        updateTokenMode: UpdateTokenMode,
    ): Boolean {
        val gson = Gson()

        var builder = Request.Builder()

        builder.post("".toRequestBody())

        val url = when (updateTokenMode) {
            UpdateTokenMode.INIT -> {
                builder.post("".toRequestBody())
                "${endpointRepository.getReleaseUrl()}session/v2.1/init/mobile"
            }

            // A fresh builder replaces the one holding the empty body and carries the stored
            // refresh token as JSON.
            UpdateTokenMode.REFRESH -> {
                val params =
                    RefreshTokenParams(
                        refreshToken = authorizedManager.refreshToken
                    )
                builder = Request.Builder()
                builder.post(gson.toJson(params).toRequestBody())
                "${endpointRepository.getReleaseUrl()}session/v2.1/refresh/token"
            }
        }

        val httpUrlBuilder = url.toHttpUrl().newBuilder()

        // Each call is stamped with the current time in seconds and with a nonce derived from it
        // by digitChecksum, both sent as query parameters.
        val timestamp = timestampHelper.currentTimeSeconds()
        val nonce = timestamp.digitChecksum()

        httpUrlBuilder.addQueryParameter("nonce", nonce)
        httpUrlBuilder.addQueryParameter("time", timestamp.toString())

        builder.url(httpUrlBuilder.build())

        when (updateTokenMode) {
            UpdateTokenMode.INIT -> { // INIT не добавляет хедер pet_session_id
                builder.addCommonHeaders()
            }

            UpdateTokenMode.REFRESH -> {
                builder.addCommonHeaders()
                builder.addSessionHeaders()
                builder.addCommonHeaders()
            }
        }

        val request = builder.build()

        // If the first attempt throws, it is repeated once with the same request. A second
        // exception propagates to the caller of intercept.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            chain.proceed(request)
        }

        // The body is read fully here. A body that is missing, fails to parse or reports no
        // success yields null and takes the fallback branch, and the response is closed on both
        // branches.
        val body = response.body?.string()
        return kotlin.runCatching { Gson().fromJson(body, TokenErrorStringResponse::class.java) }
            .getOrNull()?.takeIf { it.isSuccessful() }?.also { tokenResponse ->
                val data = tokenResponse.data
                authorizedManager.sessionId = data?.sessionId
                authorizedManager.token = data?.token
                authorizedManager.setLastSyncAt(data?.ttl)
                authorizedManager.userId = data?.expiredTs
                authorizedManager.refreshToken = data?.refreshToken
                authorizedManager.createdAt = data?.refreshTtl
                authorizedManager.expiresAt = data?.refreshExpiredTs

                if (updateTokenMode == UpdateTokenMode.INIT) {
                    authorizedManager.clearSession()
                }
            }?.run {
                response.close()
                true
            }
            ?: run {
                response.close()
                if (updateTokenMode == UpdateTokenMode.REFRESH) {
                    updateToken(chain, UpdateTokenMode.INIT)
                } else {
                    false
                }
            }
    }
}
