/*
 * Builds one infrastructure object for the given providerId each time get() is called, with no
 * caching between calls. The lazily held delegate is resolved inside the chosen branch and cast to
 * what that branch needs: a Retrofit for the network services, a Context for ids 3 and 4, and the
 * PetrovichApplication for id 6. Plain services pass through ViewBindings.checkProvided. Ids 0, 2,
 * 10, 11 and the fallback instead pair the real Retrofit service with a mock inside a wrapper. The
 * module is cast in each branch, but its value is not otherwise used.
 */
package injection.providers

import cipher.CipherUtil
import cartparams.CartParamsFactory
import viewbindings.ViewBindings
import promotions.PromosApi
import promotions.PromosApiWrapper
import web.Retrofit
import remoteservice.RemoteServiceApi
import app.compare.network.CompareProductsApi
import app.network.di.TimeoutConfigurator
import app.orders.remote.OrdersApiServiceWrapper
import app.remote.api.VerificationApi
import app.remote.api.VerificationApiWrapper
import android.content.Context
import catalog.api.ProductsListGuidsApi
import remote.OrdersApi
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import favorites.api.FavoritesApi
import factories.Provider
import dagger.Lazy
import webservice.WebServiceApi
import network.api.CallbackApi
import network.api.MockableCallbackApi
import orders.api.FileUrlApi
import remote.GeoApi
import remote.api.CheckoutApiService
import remote.api.CheckoutApiServiceDelegate
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.cartcore.data.remote.MockCheckoutApiService
import ru.cynetro.petrovich.chat.data.remote.MockRequestCallApiService
import ru.cynetro.petrovich.commoncore.data.location.GmsLocationProvider
import ru.cynetro.petrovich.commoncore.data.location.HmsLocationProvider
import ru.cynetro.petrovich.orderscore.data.remote.mock.orders.MockOrdersApiService
import ru.cynetro.petrovich.promos.data.remote.MockPromosApiService
import ru.cynetro.petrovich.verification.data.remote.MockVerificationApiService

/**
 * module, delegate and providerId are fixed at construction, so one instance always yields the
 * same kind of object. A wrong type in module or delegate surfaces only when get() runs, as a
 * ClassCastException.
 */
class InfrastructureProviderFactory(private val module: Any,
                                    private val delegate: Lazy<*>,
                                    private val providerId: Int): Provider<Any?> {


    /**
     * The when has an else branch, so every Int selects some object.
     */
    override fun get(): Any? {
        when(providerId){
            0 -> {
                module as CartParamsFactory
                val originalApi = (delegate.get() as Retrofit).create(CheckoutApiService::class.java)
                // The Retrofit service is passed to CheckoutApiServiceDelegate together with a
                // fresh MockCheckoutApiService, so every call builds a new mock as well.
                val mock = MockCheckoutApiService()
                return CheckoutApiServiceDelegate(originalApi, mock)
            }
            1 -> {
                module as CartParamsFactory
                val api = (delegate.get() as Retrofit).create(ProductsListGuidsApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            2 -> {
                module as ViewBindings
                val originalApi = (delegate.get() as Retrofit).create(CallbackApi::class.java)
                val mock = MockRequestCallApiService()
                return MockableCallbackApi(originalApi, mock)
            }
            3 -> {
                module as CartParamsFactory
                val context = delegate.get() as Context
                // Google Play services are checked first, so a device that has both gets
                // GmsLocationProvider. HMS is tried only when the Google check is not SUCCESS, and
                // when neither is, error() throws IllegalStateException instead of returning.
                val result = when {
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS ->
                        GmsLocationProvider(context)
                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS ->
                        HmsLocationProvider(context)
                    else -> error("No GMS nor HMS found")
                }
                return result
            }
            4 -> {
                module as TimeoutConfigurator
                // Id 4 is the only branch that casts module to TimeoutConfigurator. The Context
                // from delegate goes to a_2.a_3, and that result is handed to a_2.
                val chuckerInterceptor = com.chuckerteam.chucker.api.a_2.a_3(delegate.get() as Context)
                return com.chuckerteam.chucker.api.a_2(chuckerInterceptor)
            }
            5 -> {
                module as CipherUtil
                val api = (delegate.get() as Retrofit).create(CompareProductsApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            6 -> {
                module as CartParamsFactory
                // Unlike id 4, this branch receives the application and returns its
                // applicationContext after checkProvided.
                val application = delegate.get() as PetrovichApplication
                val applicationContext = application.applicationContext
                ViewBindings.checkProvided(applicationContext)
                return applicationContext
            }
            7 -> {
                module as CipherUtil
                val api = (delegate.get() as Retrofit).create(FavoritesApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            8 -> {
                module as CipherUtil
                val api = (delegate.get() as Retrofit).create(FileUrlApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            9 -> {
                module as ViewBindings
                val api = (delegate.get() as Retrofit).create(GeoApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            10 -> {
                module as ViewBindings
                val ordersApi = (delegate.get() as Retrofit).create(OrdersApi::class.java)
                // As with id 11 below, a new mock is created on every call, and the wrapper is
                // returned without checkProvided.
                val ordersApiMock = MockOrdersApiService()
                return OrdersApiServiceWrapper(ordersApi, ordersApiMock)
            }
            11 -> {
                module as CartParamsFactory
                val api = (delegate.get() as Retrofit).create(PromosApi::class.java)
                val mockApi = MockPromosApiService()
                return PromosApiWrapper(api, mockApi)
            }
            12 -> {
                module as ViewBindings
                val api = (delegate.get() as Retrofit).create(RemoteServiceApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            13 -> {
                module as CartParamsFactory
                val api = (delegate.get() as Retrofit).create(WebServiceApi::class.java)
                ViewBindings.checkProvided(api)
                return api
            }
            else -> {
                // Any providerId outside 0 to 13, negative values included, lands here and yields
                // a VerificationApiWrapper, so an unknown id returns this service rather than
                // failing.
                module as CipherUtil
                val originalApi = (delegate.get() as Retrofit).create(VerificationApi::class.java)
                val mockApi = MockVerificationApiService()
                return VerificationApiWrapper(originalApi, mockApi)
            }
        }
    }
}
