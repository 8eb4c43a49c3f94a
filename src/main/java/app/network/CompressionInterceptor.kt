package app.network

import okhttp3.Interceptor
import java.io.IOException
import okhttp3.Response

class CompressionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept-Encoding value already on the request.
        val request = chain.request().newBuilder()
            .header("Accept-Encoding", "br,gzip")
            .build()
        return chain.proceed(request)
    }
}
