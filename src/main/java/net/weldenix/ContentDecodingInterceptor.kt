package net.weldenix

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

/**
 * Decompresses `br` and `gzip` response bodies.
 *
 * If the caller already set an `Accept-Encoding` the request is passed on
 * unchanged; otherwise we advertise `br,gzip`, proceed, and unwrap whichever
 * encoding the server picked.
 */
object ContentDecodingInterceptor : Interceptor {

    /**
     * A request that already carries Accept-Encoding is forwarded untouched and its response body
     * is left encoded, because the caller asked for that encoding and expects to decode it.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Caller (or another interceptor) already controls the encoding.
        if (original.header("Accept-Encoding") != null) {
            return chain.proceed(original)
        }

        // Advertise br + gzip.
        val request = original.newBuilder()
            .header("Accept-Encoding", "br,gzip")
            .build()

        val response = chain.proceed(request)

        // Nothing to decode (e.g. 304, or a response that promises no body).
        if (!response.promisesBody()) return response

        // Only a single value is matched; a stacked value such as "gzip, br", or any other
        // encoding, falls to the else branch and comes back undecoded.
        val encoding = response.header("Content-Encoding") ?: return response
        val body = response.body ?: return response

        val decodedSource = when {
            encoding.equals("br", ignoreCase = true) ->
                BrotliInputStream(body.source().inputStream()).source().buffer()
            encoding.equals("gzip", ignoreCase = true) ->
                GzipSource(body.source()).buffer()
            else -> return response
        }

        // -1 marks the body length as unknown, since the decoded size cannot be known before the
        // stream is read.
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length") // decoded length is now unknown
            .body(decodedSource.asResponseBody(body.contentType(), -1))
            .build()
    }
}
