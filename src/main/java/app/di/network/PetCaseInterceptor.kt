/*
 * Rewrites each request URL to carry pet_case=camel; setQueryParameter replaces any existing
 * value, so the parameter never appears twice. The factory makes a new interceptor on each get,
 * and InstanceHolder keeps one shared factory.
 */
package app.di.network

import dagger.internal.Factory
import okhttp3.Interceptor
import okhttp3.Response

/** Asks the server for camel-case field names (`pet_case=camel`), as the auth interceptor does. */
class PetCaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().setQueryParameter("pet_case", "camel").build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

class PetCaseInterceptorFactory : Factory<PetCaseInterceptor> {
    override fun get(): PetCaseInterceptor = PetCaseInterceptor()

    object InstanceHolder {
        @JvmField
        val INSTANCE = PetCaseInterceptorFactory()
    }
}
