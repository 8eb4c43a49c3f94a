package app.di.network

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository

/**
 * Sends each request to the server chosen in the settings (the endpoint the debug panel stores):
 * scheme, host and port come from that endpoint, the path stays. Without a stored endpoint the
 * request goes out unchanged.
 */
class DomainInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val endpoint = EndpointRepository.storedEndpoint(context)?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(endpoint.scheme)
            .host(endpoint.host)
            .port(endpoint.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
