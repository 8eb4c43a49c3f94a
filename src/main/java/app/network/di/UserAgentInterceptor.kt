/*
 * Interceptor that rewrites each request so its User-Agent header comes from AppInfoRepository,
 * then passes it down the chain.
 */
package app.network.di

import okhttp3.Interceptor
import okhttp3.Response
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository

class UserAgentInterceptor(
    private val appInfoRepository: AppInfoRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestChanger = request.newBuilder()
        // header() replaces any User-Agent already on the request. The value is read from the
        // repository on every request, so a change there takes effect on the next call.
        requestChanger.header("User-Agent", appInfoRepository.userAgent)
        // The method, body and URL are carried over unchanged, so the header is the only
        // difference from the incoming request.
        requestChanger.method(request.method, request.body)
        requestChanger.url(request.url.newBuilder().build())

        return chain.proceed(requestChanger.build())
    }
}
