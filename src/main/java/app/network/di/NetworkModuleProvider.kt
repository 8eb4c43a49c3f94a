/*
 * One Factory<Any> class serves two unrelated bindings, chosen by which constructor ran. Variant 0
 * builds an OkHttp client, and variant 1 builds a LoyaltyRepositoryImpl from the loyalty service
 * and its mappers. Both constructors fill the same Any and Provider<*> fields, so the field names
 * only describe their contents in variant 0. get() switches on variant, resolves every slot and
 * casts each result to the type that branch expects. A provider that yields the wrong type fails
 * with ClassCastException when get() runs, not at construction.
 */
package app.network.di

import android.content.Context
import app.di.context.ApplicationContextFactory
import app.di.network.ApiInterceptor
import app.di.network.DomainInterceptor
import app.di.network.PetCaseInterceptor
import app.di.network.PetCaseInterceptorFactory
import app.di.network.RetryInterceptor
import app.loyalty.api.LoyaltyApiService
import app.validation4.LoyaltyCardInfo
import app.loyalty.mapper.CartLoyaltyCardMapper
import app.providers.secondary.LoyaltyCardDataMapper
import app.providers.secondary.LoyaltyMappers
import app.providers.secondary.LoyaltyTypeMapper
import app.providers.secondary.MapProvider
import app.providers.secondary.NoticeProvider
import app.providers.secondary.RouteProvider
import app.providers.secondary.UbActiveCouponMapper
import app.providers.secondary.UbCouponsDataMapper
import app.network.NetworkConfig
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.cynetro.petrovich.loyalty.data.repository.LoyaltyRepositoryImpl

class NetworkModuleProvider : Factory<Any> {
    /**
     * The first constructor sets this to 0 and the second to 1. get() treats any value other than
     * 0 as the loyalty case.
     */
    private val variant: Int
    /**
     * In variant 0 this holds the TimeoutConfigurator, and in variant 1 it holds the card-info
     * Provider, so each branch of get() casts it differently.
     */
    private val source: Any
    private val contextProvider: Provider<*>
    private val petCaseInterceptorProvider: Provider<*>
    private val settingsInterceptorProvider: Provider<*>
    private val errorInterceptorProvider: Provider<*>
    private val chuckerInterceptorProvider: Provider<*>
    private val httpLoggingInterceptorProvider: Provider<*>
    private val notValidErrorCodeInterceptorProvider: Provider<*>

    constructor(
        timeoutConfigurator: TimeoutConfigurator,
        contextProvider: ApplicationContextFactory,
        settingsInterceptorProvider: Provider<DomainInterceptor>,
        errorInterceptorProvider: Provider<ApiInterceptor>,
        chuckerInterceptorProvider: Provider<Interceptor>,
        httpLoggingInterceptorProvider: Provider<Interceptor>,
        notValidErrorCodeInterceptorProvider: Provider<RetryInterceptor>,
    ) {
        // This marks the client binding. Every assignment below must match the casts in the 0
        // branch of get().
        variant = 0
        source = timeoutConfigurator
        // ApplicationContextFactory is stored as a Provider<*>, and its result is later cast to
        // Context.
        this.contextProvider =
            contextProvider
        // This slot is filled from the shared singleton holder, not from a parameter.
        petCaseInterceptorProvider =
            PetCaseInterceptorFactory.InstanceHolder.INSTANCE
        this.settingsInterceptorProvider =
            settingsInterceptorProvider
        this.errorInterceptorProvider =
            errorInterceptorProvider
        this.chuckerInterceptorProvider =
            chuckerInterceptorProvider
        this.httpLoggingInterceptorProvider =
            httpLoggingInterceptorProvider
        this.notValidErrorCodeInterceptorProvider =
            notValidErrorCodeInterceptorProvider
    }

    constructor(
        apiServiceProvider: Provider<LoyaltyApiService>,
        loyaltyCardDataMapperProvider: Provider<LoyaltyCardDataMapper>,
        ubCouponsDataMapperProvider: Provider<UbCouponsDataMapper>,
        loyaltyMappersProvider: Provider<LoyaltyMappers>,
        cardInfoProvider: Provider<LoyaltyCardInfo>,
    ) {
        // This marks the loyalty binding. Each slot below is read back by position in the else
        // branch; for example, contextProvider carries the LoyaltyApiService provider and
        // petCaseInterceptorProvider the card data mapper provider.
        variant = 1
        contextProvider =
            apiServiceProvider
        petCaseInterceptorProvider =
            loyaltyCardDataMapperProvider
        // The three singleton-holder instances fill the slots that get() casts to
        // LoyaltyTypeMapper, UbActiveCouponMapper and CartLoyaltyCardMapper, none of which has a
        // constructor parameter.
        settingsInterceptorProvider =
            MapProvider.InstanceHolder.INSTANCE
        errorInterceptorProvider =
            ubCouponsDataMapperProvider
        chuckerInterceptorProvider =
            NoticeProvider.InstanceHolder.INSTANCE
        httpLoggingInterceptorProvider =
            RouteProvider.InstanceHolder.INSTANCE
        this.notValidErrorCodeInterceptorProvider =
            loyaltyMappersProvider
        // The card-info provider is stored unresolved and is only called inside get(), like the
        // other slots.
        source =
            cardInfoProvider
    }

    override fun get(): Any {
        when (variant) {
            0 -> {
                val timeoutConfigurator =
                    source as TimeoutConfigurator
                val context =
                    contextProvider.get() as Context
                val petCaseInterceptor =
                    petCaseInterceptorProvider.get() as PetCaseInterceptor
                val settingsInterceptor =
                    settingsInterceptorProvider.get() as DomainInterceptor
                val errorInterceptor =
                    errorInterceptorProvider.get() as ApiInterceptor
                // Resolved but not added to this client.
                val chuckerInterceptor =
                    chuckerInterceptorProvider.get() as Interceptor
                val httpLoggingInterceptor =
                    httpLoggingInterceptorProvider.get() as Interceptor
                val notValidErrorCodeInterceptor =
                    notValidErrorCodeInterceptorProvider.get() as RetryInterceptor
                val builder = OkHttpClient.Builder()
                // No values are passed, so connect, read and write each get 60000 ms.
                timeoutConfigurator.applyTimeouts(builder)
                NetworkConfig.addInterceptors(builder)
                // This chain has no user-agent, city-code or auth interceptor. The order is the
                // error slot (an ApiInterceptor), then pet-case, then the settings slot (a
                // DomainInterceptor), then the NetworkConfig steps with logging, and finally
                // retry, which is innermost.
                builder.addInterceptor(errorInterceptor)
                builder.addInterceptor(petCaseInterceptor)
                builder.addInterceptor(settingsInterceptor)
                NetworkConfig.initAppInfoRepository(builder, context)
                NetworkConfig.initAppInfoRepositoryWithInterceptor(builder, context, httpLoggingInterceptor)
                builder.addInterceptor(notValidErrorCodeInterceptor)
                return builder.build()
            }

            else -> {
                // These casts must mirror the second constructor's slot assignments. Swapping two
                // assignments there still compiles but throws ClassCastException here.
                val apiService =
                    contextProvider.get() as LoyaltyApiService
                val loyaltyCardDataMapper =
                    petCaseInterceptorProvider.get() as LoyaltyCardDataMapper
                val loyaltyTypeMapper =
                    settingsInterceptorProvider.get() as LoyaltyTypeMapper
                val ubCouponsDataMapper =
                    errorInterceptorProvider.get() as UbCouponsDataMapper
                val ubActiveCouponMapper =
                    chuckerInterceptorProvider.get() as UbActiveCouponMapper
                val cartLoyaltyCardMapper =
                    httpLoggingInterceptorProvider.get() as CartLoyaltyCardMapper
                val loyaltyMappers =
                    notValidErrorCodeInterceptorProvider.get() as LoyaltyMappers
                // In this variant source holds a Provider, so it is resolved with get() before the
                // cast to LoyaltyCardInfo.
                val cardInfo =
                    (source as Provider<*>).get() as LoyaltyCardInfo
                // The arguments are passed in the same order they were resolved above, and that
                // order has to match the repository's constructor parameters.
                return LoyaltyRepositoryImpl(
                    apiService,
                    loyaltyCardDataMapper,
                    loyaltyTypeMapper,
                    ubCouponsDataMapper,
                    ubActiveCouponMapper,
                    cartLoyaltyCardMapper,
                    loyaltyMappers,
                    cardInfo
                )
            }
        }
    }
}
