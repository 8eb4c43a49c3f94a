/*
 * Builds a Retrofit instance whose base URL is always the endpoint repository's release URL, using
 * the OkHttp client and Gson from their providers. Each get() call resolves all three providers
 * again and returns a new Retrofit.
 */
package app.network.di

import app.network.converter.ResponseConverterFactory
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository

class EndpointRetrofitFactory(
    private val timeoutConfigurator: TimeoutConfigurator,
    private val endpointRepositoryProvider: Provider<EndpointRepository>,
    private val gsonProvider: Provider<Gson>,
    private val clientProvider: Provider<OkHttpClient>,
    // Every binding builds the same Retrofit configuration.
    private val variant: Int,
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val repository = endpointRepositoryProvider.get()
        val gson = gsonProvider.get()
        val httpClient = clientProvider.get()

        // Retrofit consults converter factories in the order they were added, so Gson gets the
        // first chance at each type. baseUrl throws if the release URL is malformed or its path
        // does not end with a slash.
        val builder = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(repository.getReleaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ResponseConverterFactory())

        return builder.build()
    }
}
