/*
 * Builds one network-facing object for the given providerId on each get() call, without caching.
 * The delegate is resolved lazily inside the chosen branch and cast to a Retrofit for the service
 * ids, to a ContactRepository for id 3 and to the PetrovichApplication for id 4. Plain services go
 * through ViewBindings.checkProvided. Ids 2, 9 and the fallback instead wrap the real Retrofit
 * service together with a new mock object.
 */
package injection.providers

import cipher.CipherUtil
import cartparams.CartParamsFactory
import viewbindings.ViewBindings
import web.Retrofit
import app.eltatra.CityApi
import app.mockapi.EltatraApiWrapper
import app.remote.api.LoyaltyApi
import app.remote.api.LoyaltyApiWrapper
import app.remote.api.MockLoyaltyApi
import api.catalog.ContactsApiService
import endpoints.EndpointsApi
import contacts.repository.ContactRepository
import contacts2.ContactsPagingSource
import factories.Provider
import dagger.Lazy
import network.api.MockableWebimProfileApi
import network.api.WebimProfileApi
import orders.api.PrintFormApi
import order.navigation.OrderNavigationApi
import remote.api.CartApiService
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.chat.data.remote.MockChatApiService
import ru.cynetro.petrovich.profile.data.MockEltatraApiService

class ApiProviderFactory(private val module: Any,
                         private val delegate: Lazy<*>,
                         private val providerId: Int): Provider<Any?> {


    override fun get(): Any? {
        when(providerId){
            0 -> {
                // Each module cast only checks the type, and its result is discarded. A module of
                // another class throws ClassCastException here, before delegate is touched.
                module as CartParamsFactory
                val api = (delegate.get() as Retrofit).create(CartApiService::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            1 -> {
                module as CipherUtil
                val api = (delegate.get() as Retrofit).create(ContactsApiService::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            2 -> {
                module as ViewBindings
                val webimProfileApi = (delegate.get() as Retrofit).create(WebimProfileApi::class.java)
                // The mock chat service is built fresh on every call, and neither it nor the
                // wrapper goes through checkProvided.
                val chatApi = MockChatApiService()
                return MockableWebimProfileApi(webimProfileApi, chatApi)
            }
            3 -> {
                module as CartParamsFactory
                // Id 3 expects delegate to hold a ContactRepository rather than a Retrofit. It
                // wraps that repository in a new ContactsPagingSource on each call.
                return ContactsPagingSource(
                        delegate.get() as ContactRepository
                )
            }
            4 -> {
                module as CartParamsFactory
                // Id 4 hands back the application object itself, without checkProvided.
                return delegate.get() as PetrovichApplication
            }
            5 -> {
                module as ViewBindings
                val api = (delegate.get() as Retrofit).create(CityApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            6 -> {
                module as CartParamsFactory
                val api = (delegate.get() as Retrofit).create(EndpointsApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            7 -> {
                module as CipherUtil
                val api = (delegate.get() as Retrofit).create(PrintFormApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            8 -> {
                module as CipherUtil
                val api = (delegate.get() as Retrofit).create(OrderNavigationApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            9 -> {
                module as ViewBindings
                // This is app.user.api.CityApi, not the app.eltatra CityApi created for id 5.
                val originalApi = (delegate.get() as Retrofit).create(app.user.api.CityApi::class.java)
                val mock = MockEltatraApiService()
                return EltatraApiWrapper(originalApi, mock)
            }
            else -> {
                // Every providerId outside 0 to 9, negative ones included, falls through to this
                // branch and returns a LoyaltyApiWrapper, so an unknown id yields this service
                // rather than an error.
                module as CipherUtil
                val loyaltyApi = (delegate.get() as Retrofit).create(LoyaltyApi::class.java)
                val mockLoyaltyApi = MockLoyaltyApi()
                return LoyaltyApiWrapper(loyaltyApi, mockLoyaltyApi)
            }
        }
    }
}
