/*
 * Builds a Retrofit instance whose base URL depends on the binding number it was given: either the
 * endpoint repository's release URL or the fixed widgets URL from Server.RELEASE. Each get() call
 * resolves the repository, Gson and client from their providers and creates a new Retrofit. Gson
 * and ResponseConverterFactory are registered as converters and consulted in that order.
 */
package app.network.di

import app.network.converter.ResponseConverterFactory
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.cynetro.petrovich.commonnetwork.data.model.Server
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository

class RetrofitFactory(
    private val timeoutConfigurator: TimeoutConfigurator,
    private val endpointRepositoryProvider: Provider<EndpointRepository>,
    private val gsonProvider: Provider<Gson>,
    private val clientProvider: Provider<OkHttpClient>,
    private val variant: Int,
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        // The repository is resolved on every call, including calls for bindings that never read
        // its URL.
        val repository = endpointRepositoryProvider.get()
        val gson = gsonProvider.get()
        val httpClient = clientProvider.get()

        val builder = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(
                // Bindings 0 and 1 use the repository endpoint, the others the widgets server.
                when (variant) {
                    // For example, variant 1 reads repository.getReleaseUrl(), while variant 2, 7
                    // or any negative value falls to the else branch. There the URL comes from the
                    // Server.RELEASE constant and does not change with the repository.
                    0, 1 -> repository.getReleaseUrl()
                    else -> Server.RELEASE.widgetsUrl
                }
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ResponseConverterFactory())

        return builder.build()
    }
}
