/*
 * Supplies one of twelve objects through the javax.inject.Provider contract, and index decides
 * which one when get() is called. Each branch casts the held dependency to the module type it
 * expects. It casts the second provider's value to Retrofit, except at index 5, where that value
 * must be a ContactRepository. Most branches create a Retrofit service interface, then either wrap
 * it with a mock service in a wrapper class or pass it to ViewBindings.checkProvided and return it
 * unchanged. Index, dependency and second provider must be paired consistently, because a mismatch
 * only shows up as a ClassCastException at get().
 */
package app.di4

import api.catalog.PromoApi
import api.catalog.PromoApiStub
import api.catalog.SettingsApiDelegate
import api.checkout.CheckoutApi
import app.auth.AuthApi
import app.auth.MockableAuthApi
import app.contacts4.ContactsApi
import app.factories.CartParamsFactory
import app.binding.ViewBindings
import app.mockapi.CompaniesApiWrapper
import app.security.CipherUtil
import app.user.api.ContractorApi
import app.widgets.remote.WidgetsApi
import app.widgets.remote.WidgetsApiServiceWrapper
import catalog.api.UserSettingsApi
import contacts.api.ContactsApiWrapper
import contacts.repository.ContactRepository
import contacts2.ContactsPagingSource
import javax.inject.Provider as c_2
import javax.inject.Provider as a_2
import remote.DashboardApi
import retrofit2.Retrofit
import ru.cynetro.petrovich.auth.data.remote.MockAuthApiService
import ru.cynetro.petrovich.contacts.data.remote.api.mock.MockContactsApiService
import ru.cynetro.petrovich.profile.data.MockCompaniesApiService
import ru.cynetro.petrovich.settings.data.remote.MockSettingsApiService
import ru.cynetro.petrovich.widgets.data.remote.MockWidgetsApiService
import session3.SessionApi
import settings.api.ApiService
import settings.api.SettingsApiWrapper
import api.payment.PaymentApi

/**
 * Provider that builds the dependency selected by [index] from the given module
 * and the value of [retrofitLazy].
 */
class ServiceProviderModule(
    private val dependency: Any,
    private val retrofitLazy: a_2<*>,
    private val index: Int,
) : c_2<Any> {

    /**
     * Each call resolves retrofitLazy again and builds a new object, so nothing is cached here.
     * Indices 0 through 10 each have their own branch, and any other value, such as 11 or -1,
     * falls to the widgets branch.
     */
    override fun get(): Any = when (index) {
        0 -> (dependency as CartParamsFactory).provideAuthApi(retrofitLazy.get() as Retrofit)
        1 -> (dependency as ViewBindings).provideCheckoutApi(retrofitLazy.get() as Retrofit)
        2 -> (dependency as CipherUtil).provideCouponApi(retrofitLazy.get() as Retrofit)
        3 -> (dependency as CartParamsFactory).provideUserSettingsApi(retrofitLazy.get() as Retrofit)
        4 -> (dependency as CipherUtil).provideContactsApi(retrofitLazy.get() as Retrofit)
        // This is the only branch that reads a ContactRepository from the second provider, and no
        // Retrofit is involved.
        5 -> (dependency as CartParamsFactory).provideContactsPagingSource(retrofitLazy.get() as ContactRepository)
        6 -> (dependency as CartParamsFactory).provideDashboardApi(retrofitLazy.get() as Retrofit)
        7 -> (dependency as ViewBindings).provideSessionApi(retrofitLazy.get() as Retrofit)
        8 -> (dependency as ViewBindings).providePaymentApi(retrofitLazy.get() as Retrofit)
        9 -> (dependency as ViewBindings).provideCompaniesApi(retrofitLazy.get() as Retrofit)
        10 -> (dependency as ViewBindings).provideSettingsApi(retrofitLazy.get() as Retrofit)
        else -> (dependency as ViewBindings).provideWidgetsApi(retrofitLazy.get() as Retrofit)
    }

    /**
     * Pairs the Retrofit-generated AuthApi with MockAuthApiService inside MockableAuthApi.
     */
    private fun CartParamsFactory.provideAuthApi(retrofit: Retrofit): MockableAuthApi {
        val api = retrofit.create(AuthApi::class.java)
        return MockableAuthApi(api, MockAuthApiService())
    }

    /**
     * Returns the same Retrofit-created instance after passing it to ViewBindings.checkProvided,
     * and indices 3, 6, 7 and 8 follow this same pattern.
     */
    private fun ViewBindings.provideCheckoutApi(retrofit: Retrofit): CheckoutApi {
        val api = retrofit.create(CheckoutApi::class.java)
        ViewBindings.checkProvided(api)
        return api
    }

    /**
     * The PromoApi proxy is paired with PromoApiStub, and the result is typed as
     * SettingsApiDelegate.
     */
    private fun CipherUtil.provideCouponApi(retrofit: Retrofit): SettingsApiDelegate {
        val api = retrofit.create(PromoApi::class.java)
        return SettingsApiDelegate(api, PromoApiStub())
    }

    private fun CartParamsFactory.provideUserSettingsApi(retrofit: Retrofit): UserSettingsApi {
        val api = retrofit.create(UserSettingsApi::class.java)
        ViewBindings.checkProvided(api)
        return api
    }

    private fun CipherUtil.provideContactsApi(retrofit: Retrofit): ContactsApiWrapper {
        val api = retrofit.create(ContactsApi::class.java)
        return ContactsApiWrapper(api, MockContactsApiService())
    }

    /**
     * Builds a new paging source over the given repository on every call.
     */
    private fun CartParamsFactory.provideContactsPagingSource(repository: ContactRepository): ContactsPagingSource {
        return ContactsPagingSource(repository)
    }

    private fun CartParamsFactory.provideDashboardApi(retrofit: Retrofit): DashboardApi {
        val api = retrofit.create(DashboardApi::class.java)
        ViewBindings.checkProvided(api)
        return api
    }

    private fun ViewBindings.provideSessionApi(retrofit: Retrofit): SessionApi {
        val api = retrofit.create(SessionApi::class.java)
        ViewBindings.checkProvided(api)
        return api
    }

    private fun ViewBindings.providePaymentApi(retrofit: Retrofit): PaymentApi {
        val api = retrofit.create(PaymentApi::class.java)
        ViewBindings.checkProvided(api)
        return api
    }

    /**
     * Wraps the ContractorApi proxy and MockCompaniesApiService in CompaniesApiWrapper, and the
     * contacts, settings and widgets branches use the same real-plus-mock pairing.
     */
    private fun ViewBindings.provideCompaniesApi(retrofit: Retrofit): CompaniesApiWrapper {
        val api = retrofit.create(ContractorApi::class.java)
        return CompaniesApiWrapper(api, MockCompaniesApiService())
    }

    private fun ViewBindings.provideSettingsApi(retrofit: Retrofit): SettingsApiWrapper {
        val api = retrofit.create(ApiService::class.java)
        return SettingsApiWrapper(api, MockSettingsApiService())
    }

    private fun ViewBindings.provideWidgetsApi(retrofit: Retrofit): WidgetsApiServiceWrapper {
        val api = retrofit.create(WidgetsApi::class.java)
        return WidgetsApiServiceWrapper(api, MockWidgetsApiService())
    }
}
