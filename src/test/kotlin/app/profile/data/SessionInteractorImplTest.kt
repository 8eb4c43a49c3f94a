package app.profile.data

import app.di.network.PetCaseInterceptor
import app.network.CompressionInterceptor
import app.network.converter.ResponseConverterFactory
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import net.weldenix.ContentDecodingInterceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import session3.SessionApi

class SessionInteractorImplTest {

    /**
     * OkHttp runs interceptors in the order they are added.
     */
    private val sessionApi = Retrofit.Builder()
        .baseUrl(BackendStandIn.start())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(CompressionInterceptor())
                .addInterceptor(ContentDecodingInterceptor)
                .addInterceptor(PetCaseInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(ResponseConverterFactory())
        .build()
        .create(SessionApi::class.java)

    private val interactor = SessionInteractorImpl(TimestampHelper(), sessionApi)

    @Test
    fun newSessionThenRefreshWithItsTokenGivesANewToken() = runBlocking {
        // Called with no token, this returns new session data that holds a refresh token.
        val session = interactor.refreshSession()
        assertTrue(session.isSuccessful())
        val data = session.data!!

        val refreshed = interactor.startSession(data.refreshToken)

        assertTrue(refreshed.isSuccessful())
        // A refresh keeps the session id and issues a different token.
        assertEquals(data.sessionId, refreshed.data!!.sessionId)
        assertNotEquals(data.token, refreshed.data!!.token)
    }

    @Test
    fun refreshWithAnUnknownTokenIsRefused() = runBlocking {
        // runCatching keeps the thrown HttpException so its status can be checked.
        val error = runCatching { interactor.startSession("unknown") }.exceptionOrNull()

        assertEquals(401, (error as HttpException).code())
    }
}
