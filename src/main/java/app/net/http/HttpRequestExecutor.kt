/*
 * Executes the HTTP call described by the chain with the client held in chain.b, and packs the
 * outcome into a g_2. The result holds the body bytes, content type and length, headers, the
 * response fields e and d, the URL from response.b.a, and the start and end times. Only POST
 * requests carry a body. A bad URL or method is raised as OnErrorException with code 10309, a
 * missing response body as OnFailureException with code 10307, and read errors pass on as
 * IOException.
 */
package app.net.http

import Y9.q_2

import aa.i_2

import android.text.TextUtils

import com.huawei.location.lite.common.http.c_2
import com.huawei.location.lite.common.http.exception.OnErrorException
import com.huawei.location.lite.common.http.exception.OnFailureException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.HashMap

import okio.ByteString.Companion.toByteString

import s6.g_2
import s6.h_2
import v6.b_2

class HttpRequestExecutor : s6.e_2 {
    @Throws(IOException::class, OnFailureException::class, OnErrorException::class)
    override fun a(chain: s6.f_2): g_2 {
        // Taken before the request is built, so the time span in the result covers building as
        // well as the call.
        val requestTime = System.currentTimeMillis()
        y6.d_2.a()
        // Throws ClassCastException if the chain's b is not a c_2.
        val request = chain.b as c_2
        val httpRequest = chain.d
        val requestBuilder = okhttp3.g_2.a_2()
        var r: okhttp3.g_2? = null
        if (httpRequest != null) {
            httpRequest.toString()
            y6.d_2.a()
            var requestBody: i_2? = null
            var mediaType: q_2? = null
            val method: String = httpRequest.a
            // Only POST builds a body; every other method reaches d() with a null body.
            if (TextUtils.equals("POST", method)) {
                var mediaStrType: String = httpRequest.f ?: ""
                // A null or empty type falls back to JSON in UTF-8.
                mediaStrType = if (TextUtils.isEmpty(mediaStrType)) "application/json; charset=utf-8" else mediaStrType
                try {
                    // An unparsable type is ignored, which leaves the body with a null media type.
                    mediaType = aa.g_2.a(mediaStrType)
                } catch (ignored: IllegalArgumentException) {
                }

                val content: ByteArray = httpRequest.g
                // Copies the content so later changes to httpRequest.g do not reach the body.
                requestBody = i_2(mediaType, java.util.Arrays.copyOf(content, content.size).toByteString())
            }
            try {
                requestBuilder.h(httpRequest.a())
                requestBuilder.d(method, requestBody)
            } catch (ignored: IllegalArgumentException) {
                // Any IllegalArgumentException from setting the URL or method becomes error 10309,
                // with the error's a as c and its b as d.
                val error: t6.a_2 = t6.a_2.a(10309)
                val exception = OnErrorException(error)
                exception.c = error.a.toString()
                throw exception.also { it.d = error.b }
            }
            val f: HashMap<String, String>? = httpRequest.e.a
            if (f == null) {
                r = okhttp3.g_2(requestBuilder)
            } else {
                // Headers with a null or empty value are dropped.
                for ((k, v) in f) {
                    if (!TextUtils.isEmpty(v)) {
                        requestBuilder.a(k, v)
                    }
                }
                r = okhttp3.g_2(requestBuilder)
            }
        }
        val response = request.a.a(r).execute()
        val body = response.h
        if (body == null) {
            val errorBodyNullException: t6.a_2 = t6.a_2.a(10307)
            throw OnFailureException(errorBodyNullException)
        }
        val headersMap = HashMap<String, String>()

        // Each name keeps only its last value: a name sent twice with values x then y ends up as
        // y.
        for (name in response.g.h()) {
            val values: List<String> = response.g.n(name)
            if (values.isEmpty()) continue

            for (value in values) {
                headersMap[name] = value
            }
        }
        val contentType: q_2? = body.t()
        val responseBody = body.u().w0()
        // Reads the whole body; a read failure is passed on to the caller
        val _content: ByteArray = if (responseBody != null) {
            try {
                ByteArrayOutputStream().use { output ->
                    val buffer = ByteArray(4096)
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    while (true) {
                        val read = responseBody.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.toByteArray()
                }
            } catch (e: IOException) {
                y6.d_2.a()
                throw e
            } finally {
                try {
                    // A close failure is only logged, so bytes already read are still returned.
                    responseBody.close()
                } catch (e: IOException) {
                    y6.d_2.b("HttpUtils", "toByteArray close error")
                }
            }
        } else {
            // No stream gives an empty body rather than null.
            ByteArray(0)
        }
        val contentTypeStr: String = if (contentType != null) contentType.toString() else ""
        val contentLength = body.s()
        val httpResponse = h_2().let {
            it.a = contentTypeStr
            it.b = contentLength
            it.c = _content
            it
        }
        val responseHeader = b_2().also {
            it.a.putAll(headersMap)
        }
        val url: String = response.b.a.toString()
        val responseTime = System.currentTimeMillis()
        return g_2().apply {
            a = httpResponse
            b = responseHeader
            c = response.e
            d = response.d
            e = requestTime
            f = responseTime
            g = url
        }
    }
}
