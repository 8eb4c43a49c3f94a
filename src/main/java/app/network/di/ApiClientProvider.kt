/*
 * Builds the OkHttp client for the main API. It first pulls every dependency from its injected
 * provider, then sets the connect, read and write timeouts to 300000 ms each, then adds
 * interceptors in a fixed order. OkHttp runs application interceptors in the order they were
 * added. An outgoing request therefore meets whatever NetworkConfig.addInterceptors registers,
 * then the user-agent, api, pet-case, city-code and auth interceptors, with the retry interceptor
 * last. Each call to get() makes a new builder and a new client.
 */
package app.network.di

import app.di.context.ApplicationContextFactory
import app.di.factory.CityCodeInterceptorFactory
import app.di.network.ApiInterceptor
import app.di.network.PetCaseInterceptorFactory
import app.di.network.RetryInterceptor
import app.network.NetworkConfig
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonnetwork.data.interceptors.AuthInterceptor

class ApiClientProvider(
    private val timeoutConfigurator: TimeoutConfigurator,
    private val contextProvider: ApplicationContextFactory,
    private val appInfoRepositoryProvider: Provider<AppInfoRepository>,
    private val apiInterceptorProvider: Provider<ApiInterceptor>,
    private val cityCodeInterceptorProvider: CityCodeInterceptorFactory,
    private val authInterceptorProvider: Provider<AuthInterceptor>,
    private val notValidErrorCodeInterceptorProvider: Provider<RetryInterceptor>,
    private val chuckerInterceptorProvider: Provider<Interceptor>,
) : Factory<OkHttpClient> {

    /**
     * This comes from the shared singleton holder rather than from a constructor parameter, so no
     * binding can give this factory a different pet-case provider.
     */
    private val petCaseInterceptorProvider = PetCaseInterceptorFactory.InstanceHolder.INSTANCE

    override fun get(): OkHttpClient {
        // Every dependency is resolved before the builder exists, so a provider that throws ends
        // get() before any client configuration is done.
        val context = contextProvider.get()
        val appInfoRepository = appInfoRepositoryProvider.get()
        val apiInterceptor = apiInterceptorProvider.get()
        val petCaseInterceptor = petCaseInterceptorProvider.get()
        val cityCodeInterceptor = cityCodeInterceptorProvider.get()
        val authInterceptor = authInterceptorProvider.get()
        val notValidErrorCodeInterceptor = notValidErrorCodeInterceptorProvider.get()
        // Resolved but not added to this client.
        val chuckerInterceptor = chuckerInterceptorProvider.get()

        val builder = OkHttpClient.Builder()

        // These values override the 60000 ms defaults of applyTimeouts. 5 × 60 × 1000L is 300000
        // ms for each limit, in the default millisecond unit.
        timeoutConfigurator.applyTimeouts(
            builder = builder,
            connectTimeout = 5 * 60 * 1000L, // 5 минут
            readTimeout = 5 * 60 * 1000L, // 5 минут
            writeTimeout = 5 * 60 * 1000L // 5 минут
        )

        // This step runs before any interceptor added below, so anything NetworkConfig registers
        // here is outermost and sees each request first.
        NetworkConfig.addInterceptors(builder)
        // The interceptor is created here rather than injected, and it wraps the repository
        // resolved above.
        builder.addInterceptor(UserAgentInterceptor(appInfoRepository))
        builder.addInterceptor(apiInterceptor)
        builder.addInterceptor(petCaseInterceptor)
        builder.addInterceptor(cityCodeInterceptor)
        builder.addInterceptor(authInterceptor)
        NetworkConfig.initAppInfoRepository(builder, context)

        // Because it is added last, the retry interceptor sits innermost among the application
        // interceptors. It sees each request just before the network and each response first.
        builder.addInterceptor(notValidErrorCodeInterceptor)

        return builder.build()
    }
}
