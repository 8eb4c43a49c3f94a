package app.di.network

import okhttp3.Interceptor

/** The interceptor that reports failed responses (ErrorInterceptorImpl). */
interface ApiInterceptor : Interceptor
