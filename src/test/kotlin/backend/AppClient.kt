/*
 * Builds a Retrofit through the app's own network factories, so requests pass through the real
 * interceptor chain, including AuthInterceptor, and go to the address that BackendStandIn.start()
 * returns. MemorySession keeps the session in memory and is shared by the auth interceptor and the
 * city-code interceptor. sessionCleared records a call to the SuspendDispatcher given to
 * AuthInterceptor. Construction first writes the device id setting and points the endpoint
 * repository at that address. The Retrofit itself is only built the first time it is used.
 */
package backend

import android.app.Application
import android.provider.Settings
import app.coroutines.SuspendDispatcher
import app.di.context.ApplicationContextFactory
import app.di.factory.CityCodeInterceptorFactory
import app.di.network.ApiInterceptor
import app.di.network.RetryInterceptor
import app.network.di.ApiClientProvider
import app.network.di.EndpointRetrofitFactory
import app.network.di.TimeoutConfigurator
import app.theme.ThemeProvider
import com.google.gson.Gson
import dagger.internal.Provider
import device.id.DeviceId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import retrofit2.Retrofit
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import session2.SessionStorage

/**
 * The app's Retrofit, built by its own factories (ApiClientProvider, EndpointRetrofitFactory) with
 * its auth interceptor, pointed through the endpoint setting at the backend stand-in.
 */
class AppClient(app: Application) {
    val session = MemorySession()
    /**
     * Becomes true once the dispatcher below is called, and nothing here sets it back to false.
     */
    var sessionCleared = false

    /**
     * The also block writes a fixed ANDROID_ID into the secure settings before DeviceId is
     * constructed, so any read of that setting gives the same value on every run.
     */
    private val appInfo = AppInfoRepository(app, DeviceId(app.also {
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }))
    /**
     * The endpoint is set at construction, before the lazy block below can run, so the repository
     * that the factory's provider returns already points at the BackendStandIn address.
     */
    private val endpoints = EndpointRepository(app, appInfo).apply { setEndpoint(BackendStandIn.start()) }

    val retrofit: Retrofit by lazy {
        // The UI dispatcher is Dispatchers.Unconfined, so anything dispatched on it starts at once
        // on the calling thread, with no main looper to wait for.
        val auth = AuthInterceptor(session, appInfo, endpoints, object : ThemeProvider {
            override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        }, object : SuspendDispatcher {
            // The return type is Nothing, so after marking the session as cleared it can only end
            // by throwing.
            override suspend fun dispatch(coroutineContext: CoroutineDispatcher): Nothing {
                sessionCleared = true
                throw IllegalStateException("the app restarts here")
            }
        }, TimestampHelper())
        // Forwards each request unchanged. It fills both ApiInterceptor slots of
        // ApiClientProvider, so those steps add nothing.
        val passThrough = object : ApiInterceptor {
            override fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request())
        }
        // Apart from the pass-throughs, the client gets the city-code interceptor over the same
        // in-memory session, the AuthInterceptor above and a new RetryInterceptor.
        val client = ApiClientProvider(
            TimeoutConfigurator(), ApplicationContextFactory(app), Provider { appInfo }, Provider { passThrough },
            CityCodeInterceptorFactory(Provider { session }), Provider { auth }, Provider { RetryInterceptor() }, Provider { passThrough }
        )
        EndpointRetrofitFactory(TimeoutConfigurator(), Provider { endpoints }, Provider { Gson() }, client, 0).get()
    }

    /**
     * Each login field is a plain mutable property, starting signed out with no tokens or ids, and
     * setLastSyncAt ignores its value.
     */
    class MemorySession : SessionStorage {
        override var isLoggedIn = false
        override var token: String? = null
        override var refreshToken: String? = null
        override var sessionId: Long? = null
        override var userId: Long? = null
        override var expiresAt: Long? = null
        override var createdAt: Long? = null
        override var pushToken: String? = null
        override val name: String? = null
        /**
         * The only non-null profile value; as a val, a test cannot change it.
         */
        override val email: String? = "spb"
        override val locale: String? = null
        override fun setLastSyncAt(lastSyncAt: Long?) {}
        /**
         * Only isLoggedIn is reset, so token, refreshToken and the ids keep their values after
         * clearing.
         */
        override fun clearSession() { isLoggedIn = false }
    }
}
