/*
 * Builds a Retrofit instance whose base URL depends on the binding number: either the endpoint
 * repository's release URL or the fixed submissions URL from Server.RELEASE. Each get() call
 * resolves the repository, Gson and client from their providers and creates a new Retrofit. Gson
 * and ResponseConverterFactory are registered as converters and tried in that order.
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

class SubmissionsRetrofitFactory(
    private val timeoutConfigurator: TimeoutConfigurator,
    private val endpointRepositoryProvider: Provider<EndpointRepository>,
    private val gsonProvider: Provider<Gson>,
    private val clientProvider: Provider<OkHttpClient>,
    private val variant: Int,
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        // The repository is resolved even when variant is not 0 and its URL goes unused.
        val repository = endpointRepositoryProvider.get()
        val gson = gsonProvider.get()
        val httpClient = clientProvider.get()

        val builder = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(
                // Binding 0 uses the repository endpoint, the others the submissions server.
                when (variant) {
                    // Only 0 reads the repository. Variants 1, 2 or a negative number all use
                    // Server.RELEASE.submissionsUrl, which is fixed and does not follow the
                    // repository.
                    0 -> repository.getReleaseUrl()
                    else -> Server.RELEASE.submissionsUrl
                }
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ResponseConverterFactory())

        return builder.build()
    }
}
