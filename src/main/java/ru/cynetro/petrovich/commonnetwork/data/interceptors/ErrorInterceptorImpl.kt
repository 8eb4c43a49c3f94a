/*
 * Passes every call through. For any non-2xx reply it records a non-fatal RequestErrorException in
 * Crashlytics. Its stack trace is built from the URL, method, status, request headers, a divider,
 * response headers and the decoded body. The reply handed back to the caller is the same object it
 * received.
 */
package ru.cynetro.petrovich.commonnetwork.data.interceptors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.network.ApiInterceptor
import network.decodeBody
import okhttp3.Interceptor
import okhttp3.Response
import ru.cynetro.petrovich.commonnetwork.data.model.RequestErrorException
import ru.cynetro.petrovich.commonnetwork.extensions.toStackTraceElements
import stacktrace.simpleStackTraceElement

class ErrorInterceptorImpl : ApiInterceptor {

    private val dividerSimpleStackTraceElement by lazy {
        simpleStackTraceElement(
            "========================================",
            "========================================",
            "========================================"
        )
    }

    private val errorAction: (Response) -> Unit = {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            errorAction(response)
            // 7 is only the initial capacity; header entries grow the list past it.
            val stackTrace = ArrayList<StackTraceElement>(7)
            val request = response.request
            stackTrace.add(
                simpleStackTraceElement(
                    "(URL)", request.url.toString()
                )
            )
            stackTrace.add(
                simpleStackTraceElement(
                    "(HTTP request method)", request.method
                )
            )
            stackTrace.add(
                simpleStackTraceElement(
                    "(HTTP status codes)",
                    response.code.toString()
                )
            )
            stackTrace.addAll(request.headers.toStackTraceElements("(Request header)"))
            stackTrace.add(dividerSimpleStackTraceElement)
            stackTrace.addAll(response.headers.toStackTraceElements("(Response header)"))

            val contentEncoding = response.headers["Content-Encoding"]
            // peekBody copies the body without consuming it, so callers can still read the reply.
            // The copy is decoded according to Content-Encoding.
            val responseAsString = response.peekBody(Long.MAX_VALUE).decodeBody(contentEncoding)
            // The whole decoded body goes into the method-name slot of the last element.
            stackTrace.add(simpleStackTraceElement(methodName = responseAsString))

            FirebaseCrashlytics.getInstance().recordException(
                RequestErrorException(stackTrace.toTypedArray())
            )
        }

        return response
    }

}
