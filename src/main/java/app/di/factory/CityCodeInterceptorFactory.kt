package app.di.factory

import app.di.network.CityCodeInterceptor
import dagger.internal.Factory
import dagger.internal.Provider
import session2.SessionStorage

/** Builds the [CityCodeInterceptor] over the session storage that holds the chosen city. */
class CityCodeInterceptorFactory(private val sessionStorageProvider: Provider<SessionStorage>) : Factory<CityCodeInterceptor> {
    override fun get(): CityCodeInterceptor = CityCodeInterceptor(sessionStorageProvider.get())
}
