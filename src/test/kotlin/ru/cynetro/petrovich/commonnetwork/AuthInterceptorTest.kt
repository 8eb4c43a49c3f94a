package ru.cynetro.petrovich.commonnetwork

import android.provider.Settings
import api.catalog.PromoApi
import app.coroutines.SuspendDispatcher
import app.di.context.ApplicationContextFactory
import app.di.factory.CityCodeInterceptorFactory
import app.di.network.ApiInterceptor
import app.di.network.RetryInterceptor
import app.network.di.ApiClientProvider
import app.network.di.EndpointRetrofitFactory
import app.network.di.TimeoutConfigurator
import app.theme.ThemeProvider
import backend.BackendStandIn
import com.google.gson.Gson
import dagger.internal.Provider
import device.id.DeviceId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import session2.SessionStorage

/** The app's HTTP client, built by its own factories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthInterceptorTest {
    private val app = RuntimeEnvironment.getApplication().also {
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    private val appInfo = AppInfoRepository(app, DeviceId(app))
    private val endpoints = EndpointRepository(app, appInfo).apply { setEndpoint(BackendStandIn.start()) }
    private val session = MemorySession()
    private var sessionCleared = false

    private val promoApi by lazy {
        val auth = AuthInterceptor(session, appInfo, endpoints, object : ThemeProvider {
            override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        }, object : SuspendDispatcher {
            override suspend fun dispatch(coroutineContext: CoroutineDispatcher): Nothing {
                sessionCleared = true
                throw IllegalStateException("the app restarts here")
            }
        }, TimestampHelper())
        val passThrough = object : ApiInterceptor {
            override fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request())
        }
        val client = ApiClientProvider(
            TimeoutConfigurator(), ApplicationContextFactory(app), Provider { appInfo }, Provider { passThrough },
            CityCodeInterceptorFactory(Provider { session }), Provider { auth }, Provider { RetryInterceptor() }, Provider { passThrough }
        )
        EndpointRetrofitFactory(TimeoutConfigurator(), Provider { endpoints }, Provider { Gson() }, client, 0).get()
            .create(PromoApi::class.java)
    }

    @Test
    fun callsTheChosenEndpointWithANewSession() = runBlocking {
        val sections = promoApi.getTopSections().data.categories.orEmpty()

        assertEquals(listOf("Стройматериалы", "Инструменты"), sections.map { it.title })
        assertNotNull(session.sessionId)
        assertTrue(session.token!!.isNotBlank())
    }

    @Test
    fun aSessionTheServerNoLongerKnowsIsCleared() = runBlocking {
        promoApi.getTopSections()
        BackendStandIn.revokeSessions()

        // The interceptor hands back the refused response, whose body it has already closed.
        val call = runCatching { promoApi.getTopSections() }

        assertTrue(call.isFailure)
        assertTrue(sessionCleared)
    }

    private class MemorySession : SessionStorage {
        override var isLoggedIn = false
        override var token: String? = null
        override var refreshToken: String? = null
        override var sessionId: Long? = null
        override var userId: Long? = null
        override var expiresAt: Long? = null
        override var createdAt: Long? = null
        override var pushToken: String? = null
        override val name: String? = null
        override val email: String? = "spb"
        override val locale: String? = null
        override fun setLastSyncAt(lastSyncAt: Long?) {}
        override fun clearSession() { isLoggedIn = false }
    }
}
