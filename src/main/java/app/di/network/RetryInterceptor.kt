package app.di.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Sends a request once more when the connection fails before any response came. */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            chain.proceed(request)
        }
    }
}
