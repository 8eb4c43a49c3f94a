/*
 * Builds one of four objects on each get call, chosen by id: the coupons view model, the loyalty
 * screen view model, the checkout view model, or a configured r_2 for any other id. The view
 * models take six providers, and the last branch takes the NetworkModule and five providers. Both
 * constructors fill the same fields, so the type held in lastDependency depends on which
 * constructor ran. Every call constructs a new object and nothing is cached.
 */
package app.coupons.presentation

import Y9.p_2
import Y9.r_2
import android.content.Context
import app.analyticsevents.LoyaltyAnalytics
import app.checkout.CheckoutAnalytics
import app.checkout.CheckoutViewModel
import app.httpclient.configureBase
import app.httpclient.configureWithContext
import app.interceptors.ErrorInterceptor
import app.interceptors.NotValidErrorCodeInterceptor
import app.loyaltydomain.LoyaltyBalanceUseCase
import app.loyaltydomain.LoyaltyCardUseCase
import app.loyaltydomain.LoyaltyHistoryUseCase
import app.loyaltydomain.LoyaltyProfileUseCase
import app.loyaltyscreen.LoyaltyScreenViewModel
import app.networkmodule.AppInfoInterceptor
import app.networkmodule.NetworkModule
import app.preferences.UserPreferences
import app.repositories.AuthRepository
import app.repositories.CartRepository
import app.repositories.OrderRepository
import app.repositories.ProductRepository
import app.repositories.UserRepository
import app.usecases2.CouponBuyer
import app.usecases2.CouponUseCase
import javax.inject.Provider as c_2
import javax.inject.Provider as f_2
import javax.inject.Provider as a_2
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.loyalty.domain.GetCouponsDataUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import injection.providers.b_2

/**
 * Shared factory: [id] selects which object [get] builds from the held providers.
 */
class CouponsDependencyProvider : c_2<Any> {

    /**
     * Set once at construction and read by every get call. The values 0, 1 and 2 choose a view
     * model, and any other value chooses the r_2 branch.
     */
    private val id: Int
    /**
     * Typed Any because it holds one of two kinds: a provider from the first constructor or a
     * NetworkModule from the second.
     */
    private val lastDependency: Any
    private val firstProvider: a_2<*>
    private val secondProvider: a_2<*>
    private val thirdProvider: a_2<*>
    private val fourthProvider: a_2<*>
    private val fifthProvider: a_2<*>

    /**
     * Used for the view models, so id should be 0, 1 or 2. Any other id reaches the branch that
     * casts lastDependency to NetworkModule, and that cast throws ClassCastException when
     * lastDependency holds a provider.
     */
    constructor(
        firstProvider: f_2<*>,
        secondProvider: f_2<*>,
        thirdProvider: f_2<*>,
        fourthProvider: f_2<*>,
        fifthProvider: f_2<*>,
        sixthProvider: f_2<*>,
        id: Int
    ) {
        this.id = id
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        lastDependency = sixthProvider
    }

    /**
     * Constructor for the r_2 branch only. It fixes id to 3 and puts the context provider in the
     * first slot, which is where the else branch reads the context.
     */
    constructor(
        networkModule: NetworkModule,
        contextProvider: b_2,
        secondProvider: f_2<*>,
        thirdProvider: f_2<*>,
        fourthProvider: f_2<*>,
        fifthProvider: f_2<*>
    ) {
        id = 3
        lastDependency = networkModule
        firstProvider = contextProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
    }

    /**
     * Each provider is resolved here, at build time, and cast to the type its constructor slot
     * needs. A provider wired to the wrong slot fails only at this point, with ClassCastException.
     */
    override fun get(): Any {
        val last = lastDependency
        return when (id) {
            0 -> CouponsViewModel(
                firstProvider.get() as GetCouponsDataUseCase,
                secondProvider.get() as CouponUseCase,
                thirdProvider.get() as CouponBuyer,
                fourthProvider.get() as CartTotalsMapper,
                fifthProvider.get() as CouponsOutDestinations,
                (last as a_2<*>).get() as AnalyticsManager
            )
            1 -> LoyaltyScreenViewModel(
                firstProvider.get() as LoyaltyProfileUseCase,
                secondProvider.get() as LoyaltyCardUseCase,
                thirdProvider.get() as LoyaltyBalanceUseCase,
                fourthProvider.get() as LoyaltyHistoryUseCase,
                fifthProvider.get() as UserRepository,
                (last as a_2<*>).get() as LoyaltyAnalytics
            )
            2 -> CheckoutViewModel(
                firstProvider.get() as CartRepository,
                secondProvider.get() as OrderRepository,
                thirdProvider.get() as ProductRepository,
                fourthProvider.get() as AuthRepository,
                fifthProvider.get() as UserPreferences,
                (last as a_2<*>).get() as CheckoutAnalytics
            )
            else -> {
                // The five provider slots map, in order, to the context, the app info repository,
                // the error interceptor, the not-valid-code interceptor and p_2.
                val networkModule = last as NetworkModule
                val context = firstProvider.get() as Context
                val appInfoRepository = secondProvider.get() as AppInfoRepository
                val errorInterceptor = thirdProvider.get() as ErrorInterceptor
                val notValidErrorCodeInterceptor = fourthProvider.get() as NotValidErrorCodeInterceptor
                // the chucker interceptor is resolved but not added to the client
                val chuckerInterceptor = fifthProvider.get() as p_2
                val builder = r_2.a_2()
                // All three timeout arguments receive the same value.
                networkModule.setTimeouts(builder, 300000L, 300000L, 300000L)
                // The order of the steps below fixes the order in which the builder receives the
                // error interceptor, the app info interceptor, the context-based setup and then
                // the not-valid-code interceptor.
                builder.configureBase()
                builder.a(errorInterceptor)
                builder.a(AppInfoInterceptor(appInfoRepository))
                builder.configureWithContext(context)
                builder.a(notValidErrorCodeInterceptor)
                // The finished builder is passed to the r_2 constructor, and that object is what
                // get returns for this branch.
                r_2(builder)
            }
        }
    }
}
