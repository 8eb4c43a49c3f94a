/*
 * Builds the debug OkHttp client with the same interceptor sequence as the main API client,
 * keeping the 60000 ms default timeouts. It also hands an HTTP logging interceptor to
 * NetworkConfig. All providers are resolved first, then the builder is configured in a fixed
 * order. Because OkHttp runs application interceptors in the order added, a request passes the
 * NetworkConfig defaults, user-agent, api, pet-case, city-code and auth interceptors, with the
 * retry interceptor innermost. Unlike the main provider, this one takes the city-code interceptor
 * from a typed Provider rather than a factory class.
 */
package app.network.di

import app.di.context.ApplicationContextFactory
import app.di.network.ApiInterceptor
import app.di.network.CityCodeInterceptor
import app.di.network.PetCaseInterceptorFactory
import app.di.network.RetryInterceptor
import app.network.NetworkConfig
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor

class DebugApiClientProvider(
    private val timeoutConfigurator: TimeoutConfigurator,
    private val contextProvider: ApplicationContextFactory,
    private val appInfoRepositoryProvider: Provider<AppInfoRepository>,
    private val authInterceptorProvider: Provider<AuthInterceptor>,
    private val apiInterceptorProvider: Provider<ApiInterceptor>,
    private val chuckerInterceptorProvider: Provider<Interceptor>,
    private val httpLoggingInterceptorProvider: Provider<Interceptor>,
    private val cityCodeInterceptorProvider: Provider<CityCodeInterceptor>,
    private val notValidErrorCodeInterceptorProvider: Provider<RetryInterceptor>,
) : Factory<OkHttpClient> {
    /**
     * This is the shared singleton factory, not an injected dependency, so every instance uses the
     * same one.
     */
    private val petCaseInterceptorProvider = PetCaseInterceptorFactory.InstanceHolder.INSTANCE

    override fun get(): OkHttpClient {
        val context = contextProvider.get()
        val appInfoRepository = appInfoRepositoryProvider.get()
        val petCaseInterceptor = petCaseInterceptorProvider.get()
        val authInterceptor = authInterceptorProvider.get()
        val apiInterceptor = apiInterceptorProvider.get()
        // Resolved but not added to this client.
        val chuckerInterceptor = chuckerInterceptorProvider.get()
        val httpLoggingInterceptor = httpLoggingInterceptorProvider.get()
        val cityCodeInterceptor = cityCodeInterceptorProvider.get()
        val notValidErrorCodeInterceptor = notValidErrorCodeInterceptorProvider.get()

        val builder = OkHttpClient.Builder()

        // No explicit values are passed, so connect, read and write each get 60000 ms, one fifth
        // of the main client's 300000 ms.
        timeoutConfigurator.applyTimeouts(builder)
        NetworkConfig.addInterceptors(builder)
        builder.addInterceptor(UserAgentInterceptor(appInfoRepository))
        builder.addInterceptor(apiInterceptor)
        builder.addInterceptor(petCaseInterceptor)
        builder.addInterceptor(cityCodeInterceptor)
        builder.addInterceptor(authInterceptor)
        NetworkConfig.initAppInfoRepository(builder, context)
        // This call runs after the plain initAppInfoRepository call and receives the logging
        // interceptor. Anything it registers therefore lands after auth and before the retry
        // interceptor.
        NetworkConfig.initAppInfoRepositoryWithInterceptor(builder, context, httpLoggingInterceptor)
        // It is kept last so the retry interceptor stays innermost, matching the main client.
        builder.addInterceptor(notValidErrorCodeInterceptor)

        return builder.build()
    }
}
