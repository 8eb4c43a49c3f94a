/*
 * Sends PromoApi calls through AppClient's Retrofit against BackendStandIn to test session
 * handling. The first call must open a session and get a token, and eight concurrent first calls
 * must open exactly one. A token whose expiry has passed is replaced before the next call, and a
 * session the server revokes makes the call fail and sets sessionCleared.
 */
package ru.cynetro.petrovich.commonnetwork

import api.catalog.PromoApi
import backend.AppClient
import backend.BackendStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's HTTP client against the backend stand-in: sessions opened and cleared by AuthInterceptor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthInterceptorTest {
    private val client = AppClient(RuntimeEnvironment.getApplication())
    /**
     * lazy delays creating the service until a test first calls it.
     */
    private val promoApi by lazy { client.retrofit.create(PromoApi::class.java) }

    @Test
    fun callsTheChosenEndpointWithANewSession() = runBlocking {
        val sections = promoApi.getTopSections().data.categories.orEmpty()

        assertEquals(listOf("Стройматериалы", "Инструменты"), sections.map { it.title })
        // The first call leaves the client holding a session id and a non-blank token.
        assertNotNull(client.session.sessionId)
        assertTrue(client.session.token!!.isNotBlank())
    }

    /** Calls made at once with no session yet open one between them, and each carries it. */
    @Test
    fun parallelFirstCallsShareOneNewSession() = runBlocking {
        // Measured as a difference, so sessions already present do not matter.
        val sessionsBefore = BackendStandIn.state.sessions.size

        (1..8).map { async(Dispatchers.IO) { promoApi.getTopSections() } }.awaitAll()

        // Eight parallel calls on IO threads must add one session, not eight, and none of them may
        // clear it.
        assertEquals(sessionsBefore + 1, BackendStandIn.state.sessions.size)
        assertFalse(client.sessionCleared)
    }

    @Test
    fun aTokenThatExpiredEarlierTodayIsRefreshedBeforeTheCall() = runBlocking {
        promoApi.getTopSections()
        val token = client.session.token
        // userId is set to the current epoch second minus one; with that value the next call must
        // go out with a new token.
        client.session.userId = System.currentTimeMillis() / 1000 - 1

        promoApi.getTopSections()

        assertNotEquals(token, client.session.token)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsIsCleared() = runBlocking {
        promoApi.getTopSections()
        // The server forgets the open session, so the next call is refused.
        BackendStandIn.revokeSessions()

        // The interceptor hands back the refused response, whose body it has already closed.
        val call = runCatching { promoApi.getTopSections() }

        // The call fails because its refused response comes back with a closed body, and the
        // client marks its session cleared.
        assertTrue(call.isFailure)
        assertTrue(client.sessionCleared)
    }
}
