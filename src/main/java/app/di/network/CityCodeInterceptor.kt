package app.di.network

import okhttp3.Interceptor
import okhttp3.Response
import session2.SessionStorage

/**
 * Adds the chosen city's code (`city_code`) to each request that does not name a city itself, so
 * prices and stock come for that city.
 */
class CityCodeInterceptor(private val sessionStorage: SessionStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cityCode = sessionStorage.email
        if (cityCode.isNullOrBlank() || request.url.queryParameter("city_code") != null) return chain.proceed(request)
        val url = request.url.newBuilder().addQueryParameter("city_code", cityCode).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
